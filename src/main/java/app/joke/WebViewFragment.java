/*
 * Shows a web page inside a fragment whose address is chosen at runtime. onCreateView configures
 * the WebView and installs its clients, then fetchTargetUrl scrapes a remote text on a background
 * thread, splits it into items and posts a message to a main-thread handler. The handler loads
 * either the scraped address or homeUrl, stores the first item in preferences and sets pageMode.
 * On every progress callback the chrome client injects many JavaScript snippets that hide or
 * remove page elements. Fullscreen video swaps the WebView for a container, and onKeyDown uses the
 * back key to leave video, go back in history, or finish after a second press within two seconds.
 */
package app.joke;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kaixin2.ydxiaoshuo3.R;
import kaixin2.ydxiaoshuo3.TabActivity;

public class WebViewFragment extends Fragment {
    /**
     * The only WebView, inflated from the layout; it is set to GONE while a fullscreen video view
     * is shown and made VISIBLE again when that view is hidden.
     */
    public WebView webView;
    /**
     * Kept as a field so hideCustomView can call onHideCustomView on the same client instance the
     * WebView uses.
     */
    public FullscreenChromeClient chromeClient;
    /**
     * Holds the fullscreen video view; it is VISIBLE only between onShowCustomView and
     * onHideCustomView.
     */
    public FrameLayout fullscreenContainer;
    /**
     * Saved in onShowCustomView and called in onHideCustomView so the WebView learns that
     * fullscreen has ended.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Non-null exactly while a fullscreen video view is shown; isCustomViewShowing tests it, and
     * onShowCustomView refuses a second view while it is set.
     */
    public View customView;
    /**
     * Assigned in onAttach by a cast, so the fragment can only be attached to a TabActivity; any
     * other host throws ClassCastException there.
     */
    public TabActivity activity;
    /**
     * Static, so one flag is shared by every instance; it is true from the first back press until
     * exitHandler clears it 2000 ms later.
     */
    public static boolean backPressedOnce;

    public String targetUrl =null;
    /**
     * Raw captured text from the remote page, written on the fetch thread.
     */
    public String resultText;
    /**
     * Filled on the fetch thread and read on the main thread only after the handler receives the
     * message, which orders the two; cleared on failure so parseStatus sees an empty list.
     */
    public ArrayList<String> items = new ArrayList<>();//定义数组
    /**
     * Must be assigned before fetchTargetUrl starts its thread, because the thread calls
     * handler.sendMessage when it finishes.
     */
    public Handler handler;
    /**
     * Overwritten by parseStatus with the first item; onProgressChanged injects one extra hiding
     * snippet only when it equals 0, so the default 1 skips it.
     */
    public int pageMode = 1;
    /**
     * Loaded whenever the fetch fails or yields no address.
     */
    public String homeUrl = "https://xiaodiaodaya.cn";//首页网址
    public Boolean customViewEnabled = true;



    /**
     * Caches the host activity as a TabActivity; getActivity() already returns the attached
     * activity at this point, so the cast sees the same object as the argument.
     */
    @Override//附加
    public void onAttach(Activity attachedActivity) {
        super.onAttach(attachedActivity);
        activity = (TabActivity) getActivity();
    }


    //创建视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must contain both R.id.video_view and R.id.video_webview; attachToRoot is
        // false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.subfragment, container, false);

        fullscreenContainer = view.findViewById(R.id.video_view);
        webView = view.findViewById(R.id.video_webview);

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Wide viewport together with overview mode starts pages zoomed out to fit the screen
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        // JavaScript must stay enabled, or none of the javascript: URLs injected in
        // onProgressChanged would run.
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        // LOAD_NO_CACHE makes every load go to the network, so the remote page is always fetched
        // fresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Both version checks pass on API 21 and later, and the second call runs last, so the
        // mixed-content mode that takes effect is compatibility mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // WebChromeClient that will be used to enable HTML5 features like full screen video
        chromeClient = new FullscreenChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new PageClient(this));
        // Created here on the main thread, and before fetchTargetUrl, so the background thread
        // always has a handler to post to.
        handler = createResultHandler();
        // Returns at once; nothing is loaded into the WebView until the handler receives the fetch
        // result.
        fetchTargetUrl();
        return view;
    }

    /**
     * Network access runs on a new thread because Android forbids it on the main thread. The
     * pattern passed to the scraper has one lazy capture group between two fixed markers. The
     * thread ends by sending exactly one message: what 0 on success, or -1 when no address was
     * found or anything threw.
     */
    public final void fetchTargetUrl() {
        //创建一个线程
        new Thread(){
            @Override//执行
            public void run() {
                //创建消息
                Message m= new Message();
                try{
                    String configUrl = "http://www.config-host.example/csdnurltwo.html";
                    resultText = HttpTextScraper.scrape(configUrl,"\u7b11\u8bdd1\u8f6f\u4ef6\u5f00\u59cb(.*?)\u7b11\u8bdd1\u8f6f\u4ef6\u7ed3\u675f");
                    // Splits on commas into items: index 0 becomes pageMode, index 2 is parsed as
                    // a second number, and index 7 is the address.
                    addSplitItems(resultText, fieldParts,",");
                    // With fewer than eight fields, get(7) throws IndexOutOfBoundsException; the
                    // catch below then clears items and the home page is loaded.
                    if(!(items.get(7) == null)){
                        targetUrl = items.get(7);
                    }
                    if(targetUrl== null){
                        m.what =-1;
                    }else {
                        m.what =0;
                    }

                    //抓取错误抛出异常
                }catch (Exception e){
                    e.printStackTrace();
                    //抓取出错停止抓取
                    items.clear();
                    m.what=-1;
                }
                //跳到handler里面
                handler.sendMessage(m);
            }
        }.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it; onCreateView
     * calls this on the main thread, so handleMessage runs where the WebView may be touched.
     */
    public final Handler createResultHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // A negative what marks failure and loads the fixed homeUrl; no preference is
                // written in that case.
                if (msg.what < 0) {
                    webView.loadUrl(homeUrl);
                } else {
                    webView.loadUrl("http://"+targetUrl);
                    // Stores the first field under key "status1" in private preferences; commit
                    // writes synchronously on the main thread before loading continues.
                    SharedPreferences pref= activity.getSharedPreferences("yemian",Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor=pref.edit();
                    editor.putString("status1",items.get(0));
                    editor.commit();//提交修改
                }
                try {
                    // Runs after loadUrl has been called but before any progress callback, since
                    // those are delivered later on this same thread; pageMode is therefore set in
                    // time for the injected scripts.
                    parseStatus();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public String fieldParts[];

    /**
     * Does nothing on an empty list, which is what a failed fetch leaves. Otherwise items[0]
     * becomes pageMode and items[2] must also parse as an int. Example: fields "0,x,3,..." set
     * pageMode to 0.
     */
    public void parseStatus() {
        if (items.size() > 0) {
            int status1 = Integer.parseInt(items.get(0));
            int status2;
            pageMode = status1;

            status2 = Integer.parseInt(items.get(2));
        }
    }

    /**
     * WebChromeClient subclass handles UI-related calls
     * Note: think chrome as in decoration, not the Chrome browser
     */
    public class FullscreenChromeClient extends WebChromeClient {
        /**
         * Decoded lazily on the first getDefaultVideoPoster call and reused afterwards.
         */
        public Bitmap mDefaultVideoPoster;
        public View mVideoProgressView;

        /**
         * The page title is ignored.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }


        /**
         * Called many times per load with progress values from 0 to 100, and every call re-injects
         * all snippets, so elements that appear later in loading are still caught. Each
         * javascript: URL runs in the current page, and a later definition of a function with the
         * same name replaces the earlier one. A missing element makes [0] undefined, which throws
         * and stops only that snippet. Every setInterval call adds another timer, so timers pile
         * up with each callback until the page is left.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // 注入脚本，隐藏页面中多余的元素
           view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('showpage')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {var obox=document.getElementsByClassName('m-module');for(var i=0;i<obox.length;i++){if(i>1)obox[i].style.display='none';}}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('friend-link')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('bottom-nav')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('plate__body-pic')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {var obox=document.getElementsByClassName('list-tag scroll-list');var lis=obox[0].getElementsByTagName('li');lis[0].style.display='none';lis[3].style.display='none';lis[4].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('m-logo')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('propel')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('friend-link')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('footer__tips')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('bottom-nav')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('new-download-holder')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('download-1')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");

            view.loadUrl("javascript:function hideOther() {var obox=document.getElementsByClassName('list j-filter-list');var lis=obox[0].getElementsByTagName('li');for(var i = 0;i<(lis.length);i++){var la=lis[i].getElementsByTagName('a');var span=la[0].getElementsByTagName('span');var arr=['\u604b\u7231\u547c\u53eb\u53d7\u9650','\u5c71\u795e\u662f\u9ad8\u4e2d\u751f','\u738b\u724c\u6821\u8349\u7684\u79c1\u5ba0\u5b9d\ufffd??','\u5409\u7965\u963f\u7238\u5bf9\u4f60\u5f88\u5931\ufffd??','\ufffd??\u5f3aNPC\u8054\u76df','\u6211\u9760\u6e38\u620f\u8ffd\u7537\ufffd??','\u6d77\u8c79\u7406\u8bba','\u6f2b\u597d\u770b\u4e4b\u7cbe\u5206\u5c11\u5973','\u7a81\u7136\u6f2b\u597d\ufffd??','\u91cd\u751f\u4e4b\u5f71\u540e\u517b\u6210\u8ba1\ufffd??','\u6708\u4e0b\u7ea2\u5a18','\u5fc3\u706f','\u6211\u7684\u604b\u4eba\u662f\u7231\ufffd??','\u5973\u53cb\u7537\u795e','\u4e1c\ufffd?\ufffd\u5bfb\u5996\u5f55','\u7981\u6b62\u7a7f\u8d8a\u8bf8\u541b\u8bf7\u56de\ufffd??','\u5c0f\u9e21\u9e21\u661f\ufffd??','\u6211\u7684\u795eOMG','\u9b54\u6cd5\u8001\u516c\u6709\u70b9\ufffd??','\u6211\u5bb6\u59b9\u59b9\u8650\u8d77\u6765\u5f88\ufffd??','\u6c89\u821f\ufffd??','\u5fc3\u673aBOY\u6307\u5bfc\u624b\u518c','\u9c9b\u4e4b\ufffd??','\u9f99\u821e\ufffd??','\u897f\u884c\u4e58\u98ce\ufffd??','\u5996\u517d\u554a\u795e\ufffd??','\u9999\u85b0\u7f57\u66fc\ufffd??','\u6838\u878d\ufffd??','\u70bc\u72f1\u5c16\u5175','\u62a4\u82b1\u4f7f\ufffd??4\u6b21\u65b9','\u5341\u5c81RELOAD','\u8d85\u79d1\u5b66\u5927\u8111\u7814\u7a76\u90e8','\u94a2\u94c1\u76f4\u7537\u4e5f\u914d\u8c08\u604b\ufffd??','\u6211\u6361\u7684\u662f\u738b\u5b50','\u7687\u4e0a\u662f\u6761\ufffd??','\u7075\u5f02\u6f2b\u753b\u5bb6\u65f6\ufffd??','\u7981\u5fcc\u7684\u5e7b\u4e4b\u4e66','\u5583\u677e','\u82ad\u83c8\u5a1c\u5947\u5e7b\u6218\ufffd??','\u5883\u754c\u884c\ufffd??','\u4e0e\u72fc\u5171\u821e\u5047\u9762\u603b\u88c1\u592a\u7c98','\u773c\u9b3c','\u5e1d\u5c11\u7684\u91ce\u86ee\u751c\ufffd??','\u5927\u724c\u8650\u4f60\u6ca1\u5546\ufffd??'];for(var j = 0;j<arr.length;j++){if(span[0].innerHTML.indexOf(arr[j])==0){lis[i].remove();}}}}");
            view.loadUrl("javascript:setInterval(hideOther,1000);");
            // Hides each entry of the first 'column__content-charge' list whose link contains an
            // <i> element.
            view.loadUrl("javascript:function hideOther10() {var obox=document.getElementsByClassName('column__content-charge');var lis=obox[0].getElementsByTagName('li');for(var i=0;i<lis.length;i++){var la=lis[i].getElementsByTagName('a');var sli=la[0].getElementsByTagName('i');if(sli[0])lis[i].style.display='none';}}");
         view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('column__content-tip')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('viewrecord__login')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('column__header-collect')[0].style.display='none';}");
           view.loadUrl("javascript:hideOther10();");
           view.loadUrl("javascript:function hideOther10() {var obox=document.getElementsByClassName('column__content-charge');var lis=obox[0].getElementsByTagName('li');for(var i=0;i<lis.length;i++){var la=lis[i].getElementsByTagName('a');var sli=la[0].getElementsByTagName('i');if(sli[0])lis[i].style.display='none';}}");
           view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('header__home')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('header__port-default')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('btn-search')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            // Overwrites the inner HTML of the third 'item-desc f-toe' element and the seventh
            // 'item-title' element; fewer matches make this snippet throw.
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('item-desc f-toe')[2].innerHTML = '快乐未来';document.getElementsByClassName('item-title')[6].innerHTML = '少女';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('m-hot-top container container--large')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('m-start-tip')[0].style.display='none';}");
            view.loadUrl("javascript:setInterval(hideOther10,100);");
            // Removes the first iframe on every call; a page with several iframes loses one more
            // on each progress callback.
            view.loadUrl("javascript:function hideOther10() {document.getElementsByTagName('iframe')[0].remove();}");
            view.loadUrl("javascript:hideOther10();");

            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('layui-m-layer layui-m-layer0')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementById('linkedmewrap').style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            // Hides only the last 'ChapterList' element, using length-1.
            view.loadUrl("javascript:function hideOther10() {var box=document.getElementsByClassName('ChapterList');box[box.length-1].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            view.loadUrl("javascript:function hideOther10() {document.getElementsByClassName('download-popup show')[0].style.display='none';}");
            // The timer keeps re-hiding 'download-popup show' every second, so a popup shown after
            // load is hidden again.
            view.loadUrl("javascript:setInterval(hideOther10,1000);");

            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('history')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('icon-return j-btn-return')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('foot-fixed foot-fixed--flat foot-fixed-position-bottom')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('m-foot')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('js-navback header-navback')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('icon icon-mh icon-favorite--larger i2 ')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('foot-fixed foot-fixed-position-top')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            // The [0] access throws when no such element exists, so the loop only runs when at
            // least one is present; the 100 ms timer hides copies inserted later.
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('prompt-section common-bgd')[0].style.display='none';var obox=document.getElementsByClassName('prompt-section common-bgd');for(var i = 0;i<(obox.length);i++){obox[i].style.display='none';}}");
            view.loadUrl("javascript:setInterval(hideOther1,100);");
            //移除带锁图标的章节
            view.loadUrl("javascript:function hideOther() {var obox=document.getElementsByClassName('js-flag f-cb catalog-container');var lis=obox[0].getElementsByClassName('m-chapter-item');for(var i = 0;i<(lis.length);i++){var img=lis[i].getElementsByClassName('icon icon-mh icon-lock-open');if(img[0]){lis[i].remove();}}}");
            // The timer holds the lock-icon removal function and reruns it every 100 ms, so
            // chapters rendered after load are removed too.
            view.loadUrl("javascript:setInterval(hideOther,100);");
            //隐藏最后两个章节项
            view.loadUrl("javascript:function hideOther() {var lis=document.getElementsByClassName('m-chapter-item');lis[lis.length-1].style.display='none';lis[lis.length-2].style.display='none';}");
            view.loadUrl("javascript:setInterval(hideOther,100);");

            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('download-1')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('f-tac prompt-section')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");

            // Applied only when the first remote field parsed to 0 in parseStatus.
            if (pageMode == 0) {
                view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('mod_wdm mod_rec')[0].style.display='none';}");
                view.loadUrl("javascript:hideOther1();");
            }
            view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('user_info text-center')[0].style.display='none';document.getElementsByClassName('user_info text-center')[1].style.display='none';}");
            view.loadUrl("javascript:hideOther();");
            view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('pay_info text-center')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('m-tip')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('dm-hot')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('dm-footer footer')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");

            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('dm-topbar')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('m-fix-bar')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('dm-crumbs clearfix')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            // Targets the second 'clearfix' element and hides its first, fourth and fifth list
            // items.
            view.loadUrl("javascript:function hideOther10() {var obox=document.getElementsByClassName('clearfix');var lis=obox[1].getElementsByTagName('li');lis[0].style.display='none';lis[3].style.display='none';lis[4].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            // All hides share one function, so the first missing class throws and every statement
            // after it is skipped.
            view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('img')[0].style.display='none';document.getElementsByClassName('tit')[0].style.display='none';document.getElementsByClassName('mod_themelist')[0].style.display='none';document.getElementsByClassName('mod_optlist')[0].style.display='none';document.getElementsByClassName('mod_change')[0].style.display='none';document.getElementsByClassName('mod_wdm')[6].style.display='none';document.getElementsByClassName('mod_wdm')[7].style.display='none';}");
            view.loadUrl("javascript:hideOther();");
            // Adds allowfullscreen and frameborder attributes to the first iframe, so embedded
            // video can ask for fullscreen and reach onShowCustomView; it then hides two more
            // blocks.
            view.loadUrl("javascript:function hideOther11() {var fullscreen = document.createAttribute('allowfullscreen');document.getElementsByTagName('iframe')[0].setAttributeNode(fullscreen);var fborder = document.createAttribute('frameborder');document.getElementsByTagName('iframe')[0].setAttributeNode(fborder,'0');document.getElementsByClassName('net_info')[0].style.display='none';document.getElementsByClassName('mod_wdm mod_rec')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther11();");
            view.loadUrl("javascript:function hideOther22() {document.getElementsByClassName('footer')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther22();");
            view.loadUrl("javascript:function hideOther22() {document.getElementsByClassName('mod_wdm mod_rec')[0].style.display='none';document.getElementsByClassName('sc3')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther22();");
            view.loadUrl("javascript:function hideOther3() {document.getElementsByClassName('b-link md10')[0].style.display='none';document.getElementsByClassName('img-b_area')[0].style.display='none';document.getElementsByClassName('comment m_box')[0].style.display='none';document.getElementsByClassName('post_action_bar post_action_bar_new')[0].style.display='none';document.getElementsByClassName('line')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther3();");
            view.loadUrl("javascript:function hideOther4() {document.getElementsByClassName('fr i_search mr13')[0].style.display='none';document.getElementsByClassName('post_action_bar')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther4();");
            view.loadUrl("javascript:function hideOther5() {document.getElementsByClassName('mod_tip mt10')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther5();");
            view.loadUrl("javascript:function hideOther6() {document.getElementsByClassName('m-box m-follow')[0].style.display='none';document.getElementsByClassName('m-box m-link')[0].style.display='none';document.getElementsByClassName('m-btn_footer clearfix')[0].style.display='none';document.getElementsByClassName('go-pc')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther6();");
            view.loadUrl("javascript:function hideOther7() {document.getElementsByClassName('btn-group clearfix')[0].style.display='none';document.getElementsByClassName('mod-box link-box')[0].style.display='none';document.getElementsByClassName('tips clearfix')[0].style.display='none';document.getElementsByClassName('foot')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther7();");
            view.loadUrl("javascript:function hideOther8() {document.getElementsByClassName('dm_att mod-box')[0].style.display='none';document.getElementsByClassName('dm_link mod-box')[0].style.display='none';document.getElementsByClassName('tips')[0].style.display='none';document.getElementsByClassName('foot')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther8();");
            view.loadUrl("javascript:function hideOther9() {document.getElementsByClassName('dm_att mod-box')[0].style.display='none';document.getElementsByClassName('dm_link mod-box')[0].style.display='none';document.getElementsByClassName('tips')[0].style.display='none';document.getElementsByClassName('foot')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther9();");

            view.loadUrl("javascript:function hideOther13() {document.getElementsByClassName('m-select')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther13();");
            view.loadUrl("javascript:function hideOther130() {document.getElementsByClassName('m-foot')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther130();");
            view.loadUrl("javascript:function hideOther131() {document.getElementsByClassName('foot-fixed foot-fixed--flat foot-fixed-position-bottom')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther131();");
            view.loadUrl("javascript:function hideOther132() {document.getElementsByClassName('icon icon-mh icon-favorite--larger i2')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther132();");
            view.loadUrl("javascript:function hideOther133() {document.getElementsByClassName('foot-fixed foot-fixed-position-top')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther133();");
            view.loadUrl("javascript:function hideOther134() {document.getElementsByClassName('sprite-index-logo icon')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther134();");
            view.loadUrl("javascript:function hideOther135() {document.getElementsByClassName('user-link')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther135();");
            view.loadUrl("javascript:function hideOther136() {document.getElementsByClassName('f-fr js-flag btn btn--round btn--dark fav-btn btn-favor')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther136();");
            view.loadUrl("javascript:function hideOther137() {document.getElementsByClassName('icon icon-mh icon-app')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther137();");
            // Hides the fifth 'u-rltv' element, index 4; pages with fewer such elements make this
            // snippet throw.
            view.loadUrl("javascript:function hideOther138() {document.getElementsByClassName('u-rltv')[4].style.display='none';}");
            view.loadUrl("javascript:hideOther138();");
            view.loadUrl("javascript:function hideOther139() {document.getElementsByClassName('navbar-text favorite--text')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther139();");
            view.loadUrl("javascript:function hideOther141() {var box=document.getElementsByClassName('prompt-section common-bgd');for(var i = 0;i<(box.length);i++){box[i].style.display='none';}}");
            view.loadUrl("javascript:hideOther141();");
            view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('mod_wdm')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther();");
            view.loadUrl("javascript:function hideOther1() {document.getElementsByClassName('icon i_home')[0].style.display='none';document.getElementsByClassName('icon i_his')[0].style.display='none';document.getElementById('j-select').style.display='none';}");
            view.loadUrl("javascript:hideOther1();");
            view.loadUrl("javascript:function hideOther139() {document.getElementsByClassName('mod_hd mt10')[0].style.display='none';document.getElementsByClassName('mod_hd mt10')[1].style.display='none';document.getElementsByClassName('itemlist clearfix')[0].style.display='none';document.getElementsByClassName('itemlist clearfix')[1].style.display='none';}");
            view.loadUrl("javascript:hideOther139();");
            // Hides the second list item inside the third 'itemlist clearfix' element.
            view.loadUrl("javascript:function hideOther() {var obox=document.getElementsByClassName('itemlist clearfix');var lis=obox[2].getElementsByTagName('li');lis[1].style.display='none';}");
            view.loadUrl("javascript:hideOther();");
            view.loadUrl("javascript:function hideOther2() {document.getElementsByClassName('download home')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther2();");
            view.loadUrl("javascript:function hideOther21() {document.getElementsByClassName('download-center topic')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther21();");
            view.loadUrl("javascript:function hideOther212() {document.getElementsByClassName('download comic')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther212();");
            view.loadUrl("javascript:function hideOther213() {document.getElementsByClassName('hot-comment kuaiui_article')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther213();");
            view.loadUrl("javascript:function hideOther213() {document.getElementsByClassName('mod-tips mod-tips_2')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther213();");
            view.loadUrl("javascript:function hideOther213() {document.getElementsByClassName('kuaiui_article list_theme_b')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther213();");
            view.loadUrl("javascript:function hideOther213() {document.getElementsByClassName('logo')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther213();");
            view.loadUrl("javascript:function hideOther213() {document.getElementsByClassName('downloadApp')[0].style.display='none';document.getElementsByClassName('downloadApp')[1].style.display='none';}");
            view.loadUrl("javascript:hideOther213();");
            view.loadUrl("javascript:function hideOther213() {document.getElementsByClassName('itm J_ticket')[0].style.display='none';document.getElementsByClassName('itm J_ticket')[1].style.display='none';document.getElementsByClassName('itm gift-btn J_gift')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther213();");
            view.loadUrl("javascript:function hideOther213() {document.getElementsByClassName('ift-read_tab_share')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther213();");
            view.loadUrl("javascript:function hideOther213() {document.getElementsByClassName('other-item m-0')[0].style.display='none';document.getElementsByClassName('main my-main')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther213();");

            view.loadUrl("javascript:function hideOther213() {document.getElementsByClassName('share')[0].style.display='none';}");
            view.loadUrl("javascript:hideOther213();");

            // Walks from the first 'catalog-nav' to its first 'clearfix' element and hides that
            // list's fourth item.
            view.loadUrl("javascript:function hideOther10() {var obox=document.getElementsByClassName('catalog-nav');var obox1=obox[0].getElementsByClassName('clearfix');var lis=obox1[0].getElementsByTagName('li');lis[3].style.display='none';}");
            view.loadUrl("javascript:hideOther10();");
            // Hides the second 'btm_btn' element, not the first.
            view.loadUrl("javascript:function hideOther213() {document.getElementsByClassName('btm_btn')[1].style.display='none';}");
            view.loadUrl("javascript:hideOther213();");

        }

        // If the 用来显示视频的 View 创建出来的话，这个方法将被调用，我们需要把这个View 添加到 view hierarchy
        // 注意，可以将这个video view堆叠在webview之上，这意味着webview将变得不可交互
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Landscape is requested and the WebView hidden before the duplicate check, so a
            // refused second view leaves the screen in its fullscreen state. The refused view is
            // ended at once through its callback, and the first view stays in place.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.GONE);
            // if a view already exists then immediately terminate the new one 如果已经存在videoView，那么立即删除
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            //自定义video视图添加到容器中
            fullscreenContainer.addView(view);
            // 获得对自定义videoView的引用
            customView = view;
            // 获得回调接口的引用来处理videoView
            customViewCallback = callback;
            // 显示全屏容器
            fullscreenContainer.setVisibility(View.VISIBLE);
        }

        /**
         * The null guard makes repeat calls harmless, for example one from the back key and one
         * from the WebView. Orientation is set to portrait rather than restored to its earlier
         * value. customView is cleared before the callback, so isCustomViewShowing is false from
         * then on and a later onShowCustomView is accepted.
         */
        @Override
        public void onHideCustomView() {
            //没有自定义视图时直接返回
            if (customView == null) {
                return;
            }
            // hide video view
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customView.setVisibility(View.GONE);
            // 移除自定义 View
            fullscreenContainer.removeView(customView);
            customView = null;
            // 隐藏容器并调用自定义视图隐藏回调
            fullscreenContainer.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            // Show the webView
            webView.setVisibility(View.VISIBLE);
        }



        /**
         * Decodes the drawable only once and returns the cached Bitmap on every later call.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (mDefaultVideoPoster == null) {
                mDefaultVideoPoster = BitmapFactory.decodeResource(getResources(), R.drawable.njjzw);
            }
            return mDefaultVideoPoster;
        }

        /**
         * Returns whatever mVideoProgressView holds; nothing in this class assigns it.
         */
        @Override
        public View getVideoLoadingProgressView() {
            return mVideoProgressView;
        }

    }


    /**
     * WebViewClient subclass: 拦截指定网址，http(s) 链接由 WebView 加载，其他协议交给外部应用打开
     */
    public class UrlOverrideClient extends WebViewClient {

        /**
         * Returning true stops the WebView from loading the URL. Two fixed prefixes are blocked
         * silently, http and https load in the WebView, and any other scheme goes to an
         * ACTION_VIEW intent. If no app handles that intent, the exception is swallowed and true
         * is still returned, so the WebView never tries the unknown scheme itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest","shouldOverrideUrlLoading: "+url);
            if(url.startsWith("https://jcyjzx.com/wwxx/1207ywsb.html")
                    || url.startsWith("http://www.yygjuu.club/hmwwxx/")){
                return true;
            }
            else if(url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }else {
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }catch(Exception e){

                }
                return true;
            }
        }

    }

    /**
     * Delegates to the chrome client; with no video showing, its null guard makes this a no-op.
     */
    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    /**
     * String.split treats the separator as a regular expression and drops trailing empty strings,
     * so "a,b,," yields two parts. Parts are appended, never replacing what items already holds,
     * and each is also printed to standard output.
     */
    public void addSplitItems(String field, String[] fieldParts, String separator){
        String[] parts = field.split(separator);
        for (int i = 0; i < parts.length; i++)
        {items.add(parts[i]); //add each element of parts at end of items
            System.out.println(parts[i]);
        }
    }

    /**
     * Any message to this handler clears backPressedOnce; handleBackPress posts one with a 2000 ms
     * delay to end the exit window.
     */
    public static Handler exitHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            backPressedOnce = false;
        }
    };

    // 处理返回键：先退出全屏视频，再后退网页，最后提示退出
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent){
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (isCustomViewShowing()) {
                hideCustomView();
                return true;
            } else if(webView.canGoBack()) {
                // When the WebView is GONE, as after a refused second video view, the press is
                // still consumed but history is not changed.
                if(webView.getVisibility()!=View.GONE)
                    webView.goBack();
                return true;
            } else {
                //使用Handler给出提示
                handleBackPress();
                return true;
            }
        }
        return false;
    }
    //使用Handler给出提示
    public final void handleBackPress() {
        if (!backPressedOnce){
            backPressedOnce = true;
            Toast.makeText(activity, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0,2000);
        } else {
            activity.finish();
        }
    }


}
