/*
 * Builds the main screen as a tab host with four tabs, each running its own activity through an
 * explicit intent, then restyles each tab title and opens the second tab. Styling runs after all
 * four addTab calls because the loop walks the tab widget's current children.
 */
package tab;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import kaixin2.ydxiaoshuo3.CContentActivity;
import kaixin2.ydxiaoshuo3.R;
import kaixin2.ydxiaoshuo3.WebActivity;
import kaixin2.ydxiaoshuo3.WpHm;

import loadlistview.Listviewactivity;

//主界面，选项卡控件
public class MyTab extends TabActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first so that getTabHost finds its host in this layout.
		setContentView(R.layout.tab_main);
		Resources res = getResources();

		TabHost tabHost = getTabHost();
		// Both locals are reused for every tab; each addTab call has already taken its spec.
		TabSpec tabSpec = null;
		Intent intent = null;

		
		//四个选项卡
		intent = new Intent().setClass(this, WebActivity.class);
		tabSpec = tabHost.newTabSpec("tab1")
				.setIndicator("推荐", res.getDrawable(R.drawable.btn_copy))
				.setContent(intent);
		tabHost.addTab(tabSpec);


		intent = new Intent().setClass(this, WpHm.class);
		tabSpec = tabHost.newTabSpec("tab2")
		.setIndicator("分类", res.getDrawable(R.drawable.btn_copy))
		.setContent(intent);
		tabHost.addTab(tabSpec);

		intent = new Intent().setClass(this,Listviewactivity.class);
		tabSpec =tabHost.newTabSpec("tab3")
		.setIndicator("搜索", res.getDrawable(R.drawable.btn_copy))
		.setContent(intent);
		tabHost.addTab(tabSpec);
		
		intent = new Intent().setClass(this,CContentActivity.class);
		tabSpec =tabHost.newTabSpec("tab4")
		.setIndicator("收藏",res.getDrawable(R.drawable.btn_copy))
		.setContent(intent);
		tabHost.addTab(tabSpec);
		
		//更改选项卡样式
		TabWidget tw = tabHost.getTabWidget();
		for(int i=0; i< tw.getChildCount(); i++) {
            // This relies on the default indicator view holding a title TextView.
            TextView tv = tw.getChildAt(i).findViewById(android.R.id.title);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            // Padding is in pixels, while setTextSize(20) is in scaled pixels.
            tv.setPadding(10, 10, 10 , 10);
            tv.setTextSize(20);
            tv.setTextColor(Color.BLACK);
}
		//显示，并设置默认显示第二个选项卡（索引1）
		tabHost.setCurrentTab(1);
	}
}
