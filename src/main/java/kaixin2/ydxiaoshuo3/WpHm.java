/*
 * Shows a scrolling list of sixteen joke categories, each row pairing an icon with a name, and
 * opens a content screen for the tapped category. buildJokeList turns the parallel imageIds and
 * funnyTypes arrays into maps, and a SimpleAdapter binds those maps to the row layout. The tapped
 * row's position plus one is sent on as the category index. A separate button opens
 * CContentActivity, the back key is intercepted to ask before leaving, and a banner layout is
 * handed to BannerAdHelper.
 */
package kaixin2.ydxiaoshuo3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import ads.BannerAdHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WpHm extends Activity {
    //笑话分类名称
    private String[] funnyTypes = {"民间笑话", "愚人笑话", "囧事笑话", "极品笑话", "趣味笑话",
            "二货笑话", "逗比笑话", "经典笑话", "幽默笑话", "整人笑话","无厘笑话","综合笑话",
            "成人笑话","特色笑话","经典笑话","休闲笑话"};

    //每个分类对应的图标
    public int[] imageIds = {R.drawable.funny1, R.drawable.funny2,
            R.drawable.funny3, R.drawable.funny4, R.drawable.funny5,
            R.drawable.funny6, R.drawable.funny7, R.drawable.funny8,
            R.drawable.funny9, R.drawable.funny10,R.drawable.funny11,R.drawable.funny12,
            R.drawable.funny13,R.drawable.funny14,R.drawable.funny15,R.drawable.funny16};
    //记录下被选中的选项
    public int selectedIndex = 0;
    /**
     * Assigned in onCreate from R.id.btn_favorite, so it is null until onCreate has run.
     */
    public Button favoriteButton;
    /**
     * A static array shared by every instance of this activity; the code here writes only its
     * first slot.
     */
    public static String[] fenlei = new String[9];
    /**
     * Builds a three-button confirmation dialog styled by R.style.MyTheme through a
     * ContextThemeWrapper. Only the positive button calls finish, so choosing 返回 or 评论 leaves this
     * activity running.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this,R.style.MyTheme));
        builder.setTitle("系统提示");
        builder.setMessage("确定要退出吗?");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNeutralButton("评论", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // An ACTION_VIEW intent on a market: URI opens the app's store page, and
                // FLAG_ACTIVITY_NEW_TASK starts that page in its own task.
                Uri uri = Uri.parse("market://details?id=com.example.jokes");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // The listener is empty, yet the button still closes the dialog, because AlertDialog
        // buttons dismiss it after their listener runs.
        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


            }
        });
        builder.show();

    }
    //按下按键时触发此方法
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default finish does not happen and the
        // dialog decides instead. Every other key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //执行退出的操作
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_listview);
        //构建ListView所用的数据源
        List<Map<String, Object>> listItems = buildJokeList();
        //定义ListView所用的数组
        String[] from = new String[]{"img", "info"};
        // Only slot 0 of the shared static array is written here.
        fenlei[0]="abc";
        // The from keys must match the map keys written by buildJokeList. SimpleAdapter puts the
        // int under img into R.id.img as an image resource and the string under info into
        // R.id.info as text.
        SimpleAdapter adapter = new SimpleAdapter(this, listItems, R.layout.main_list,
                from,
                new int[]{R.id.img, R.id.info});

        ListView categoryList = findViewById(R.id.wpHmView);
        favoriteButton = findViewById(R.id.btn_favorite);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WpHm.this, CContentActivity.class);
                
                // Request code 1 tells this launch apart from the category launches, which use
                // request code 0.
                startActivityForResult(intent, 1);
                // The slide animations are applied to this transition because they are set right
                // after the start call.
                overridePendingTransition(R.anim.view_move_left_show,
                        R.anim.view_move_left_hide);
            }
        });

        categoryList.setAdapter(adapter);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Positions start at 0, so the index passed on is 1-based: tapping the first row,
                // 民间笑话, sends 1, and the sixteenth row sends 16. selectedIndex keeps the value
                // from the last tap.
                selectedIndex = position + 1;
                bundle.putInt("index", selectedIndex);

                Intent intent = new Intent(WpHm.this, ContentActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.view_move_left_show,
                        R.anim.view_move_left_hide);
            }
        });

        // The banner container is looked up by id and passed to BannerAdHelper.showBanner once the
        // list and button are wired.
        RelativeLayout bannerLayout = findViewById(R.id.showBannerButton);
        
        BannerAdHelper bannerAdHelper = new BannerAdHelper(this);
        bannerAdHelper.showBanner(bannerLayout);

      

    }
    //构建分类列表的数据（图标和分类名称）
    public final List<Map<String, Object>> buildJokeList() {
        // Builds one map per category, sixteen in all, in display order. imageIds is read by a
        // literal index and funnyTypes by the counter i, and both run from 0 to 15, so row k pairs
        // icon k with name k.
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> item;
        int i = 0;

        item = new HashMap<String, Object>();
        item.put("img", imageIds[0]);
        item.put("info", funnyTypes[i++]);
        data.add(item);

        item = new HashMap<String, Object>();
        item.put("img", imageIds[1]);
        item.put("info", funnyTypes[i++]);
        data.add(item);

        item = new HashMap<String, Object>();
        item.put("img", imageIds[2]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[3]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[4]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[5]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[6]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[7]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[8]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[9]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[10]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[11]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[12]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[13]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[14]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        item = new HashMap<String, Object>();
        item.put("img", imageIds[15]);
        item.put("info", funnyTypes[i++]);
        data.add(item);
        
        // A new list is built on each call. Its order is the row order, so it decides which
        // category each list position, and thus each index sent on, stands for.
        return data;
    }
    
   
}
