/*
 * Runs a full-screen WebView whose home page, bar sizes and tab list come from a text config
 * fetched on a worker thread. onCreate sets up the views and WebView clients, registers the
 * connectivity receiver and loads a banner ad. If BannerAdHelper allows it, onCreate then creates
 * configHandler and starts fetchDataAsync. The worker fills configParts and homeUrl and posts a
 * message; configHandler, on the main thread, loads the page and calls applyConfig, which builds
 * the tab row. VideoChromeClient injects scripts that hide parts of the loaded pages and moves
 * full-screen video into videoContainer; the back key and onHideCustomView share customView and
 * customViewCallback to undo this.
 */
package kaixin2.ydxiaoshuo3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import ads.BannerAdHelper;

import app.joke.HttpTextScraper;
import app.joke.IndexedTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class WebActivity extends Activity implements UnifiedBannerADListener {

    /**
     * Filled in parallel by buildTabs, so urls.get(i) belongs to titles.get(i) and to tab i; both
     * lists are only appended to, so a second buildTabs call would add duplicates.
     */
    public List<String> urls=new ArrayList<String>();
    public List<String> titles=new ArrayList<String>();

    /**
     * Chrome client for this activity: it copies page titles to the activity, hosts full-screen
     * video in videoContainer, and restyles every page through injected javascript: URLs.
     */
    public class VideoChromeClient extends WebChromeClient {
        /**
         * Both fields are created on first request and then reused for the life of this client.
         */
        public View loadingView;
        public Bitmap defaultPoster;

        // Hides elements of the loaded sites by injecting scripts on every progress update
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Each pair first defines a global function and then calls it, and each loadUrl runs
            // as a separate script. A missing element therefore throws only inside that one
            // script, and the later pairs still run. Because the same function name is declared
            // again further down, each call runs the body defined just before it.
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('personal-center-link login-link')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");


            view.loadUrl("javascript:" + "function hideOther() {document.getElementById('_ngetmeeh5n').style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");

            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('location')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");

            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('icon')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");


            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('section game-recommend')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");

            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('bottom-nav clearfix')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");

            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('showpage')[0].style.display='none';}");
            // setInterval receives the function object defined on the line before, so it keeps
            // hiding this element every second even after hideOther is declared again with another
            // body. This covers content the page adds after loading.
            view.loadUrl("javascript:" + "setInterval(hideOther,1000);");

            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('ad-fixed-bar')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");

            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('m-vip-list')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");


            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('ad-banner')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('ad-banner')[1].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");

            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('news-area')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");

            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('news-title')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");

            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('nav__home')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('nav__back')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('declare')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('top__btns')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('load-app')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('lc-p')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");


            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('sbd-list vod')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('details remod_flow')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('other-mod pad3 clearfix')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('view-album')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('new-audio')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('nav-list')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('vaec2620f875858447644b45c74a127d9')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('back_btn hl-tap')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");


            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('m-dm-tapHead')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('m-banner-img')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('g-nav-head')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");


            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('m-header-only')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('logo-iqiyi router-link-active')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('header-app iqiyi-h5-empty')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('header-login')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('m-box-items m-box-items-full')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('page-c-items')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('load-up')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");

            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('iconfont-v3 v3-player')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('video-area-bar fstp-mark')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('ad-banner')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('m-vip-list')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('video-about mg-stat')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('video-comment')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('mg-footer-copyright')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('mg-app-swip mg-app-swip-on')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");


            view.loadUrl("javascript:" + "function hideOther() {document.getElementById('6fqb0kvzqvdj5nuke2deku766r').style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementById('27xtd8c87hjhlryfqsdag1ra4i').style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('nav-wrap')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('s-r-top scroll-common')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('m-navigation')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");

            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('m-introduce')[0].style.display='none';}");

            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('b-top-nav')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('open-app-bar')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('ep-info-pre clearfix')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('recom-wrapper')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('b-comm-wrap')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('b-footer')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('m-navigation')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            // Only for pageType 1, which is config field 0. The first script deletes a fixed
            // string from the first paragraph of the first header. The second removes filter items
            // whose cate attribute starts with one of the listed prefixes: a cate of "05" matches
            // "0", "112" matches "11", and "10" matches none of them.
            if(pageType==1){
                view.loadUrl("javascript:" + "function hideOther10() {var obox=document.getElementsByClassName('inner-header');var lis=obox[0].getElementsByTagName('p');var str = lis[0].innerHTML;var str1 = str.replace('???','');lis[0].innerHTML=str1;}");
                view.loadUrl("javascript:" + "hideOther10();");
                view.loadUrl("javascript:" + "function hideOther() {var obox=document.getElementsByClassName('filter-ul scroll-list j-filter-3');var lis=obox[0].getElementsByTagName('li');for(var i = 0;i<(lis.length);i++){var arr=['0','5','6','11','13','14','17','18'];for(var j = 0;j<(arr.length);j++){var catevalue=lis[i].getAttribute('cate');if(catevalue.indexOf(arr[j])==0){lis[i].remove();}}}}");
                view.loadUrl("javascript:" + "hideOther();");
            }
            // Removes the element rather than hiding it, and repeats every second in case the page
            // inserts it again.
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('m-propaganda-full')[0].remove();}");
            view.loadUrl("javascript:" + "setInterval(hideOther11,1000);");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('fl i_return ml13')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('fr i_rec mr13')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('go-back')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('detail_list')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('m_listarea mk_area2')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('section menuNav')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");

            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('m-recomend clearfix bor-none')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('m_title clearfix')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('m_title clearfix')[1].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('x-advert-txt')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('x-advert-txt')[2].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('pyline clearfix')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther10() {document.getElementsByClassName('x-advert-skip')[0].remove();}");
            view.loadUrl("javascript:" + "hideOther10();");
            view.loadUrl("javascript:" + "function hideOther10() {document.getElementsByClassName('x-advert-detail')[0].remove();}");
            view.loadUrl("javascript:" + "hideOther10();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('comment m_box')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementById('j-btn_share').style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('m-suspend-banner qibabu-banner')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('btn_more')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");


            // Removes every element with this class, again once a second through setInterval.
            view.loadUrl("javascript:" + "function hideOther16() {var box=document.getElementsByClassName('m-ipRelation m-ipRelation-full');for(var i = 0;i<(box.length);i++){box[i].remove();}}");
            view.loadUrl("javascript:" + "setInterval(hideOther16,1000);");


            // Hides list items at fixed positions, 0, 1, 2 and 6, inside the second m-program
            // block. The next pair does the same in the first block for positions 0, 1, 2, 4 and
            // 6.
            view.loadUrl("javascript:" + "function hideOther16() {var box=document.getElementsByClassName('m-program');var li=box[1].getElementsByTagName('li');li[0].style.display='none';li[1].style.display='none';li[2].style.display='none';li[6].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther16();");

            view.loadUrl("javascript:" + "function hideOther16() {var box=document.getElementsByClassName('m-program');var li=box[0].getElementsByTagName('li');li[0].style.display='none';li[1].style.display='none';li[2].style.display='none';li[4].style.display='none';li[6].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther16();");


            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('b-btn_two clearfix')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther16() {var box=document.getElementsByClassName('m-iqyDown dn iqiyi-down-load');for(var i = 0;i<(box.length);i++){box[i].remove();}}");
            view.loadUrl("javascript:" + "setInterval(hideOther16,1000);");

            // Adds allowfullscreen and frameborder attributes to the first iframe so an embedded
            // player can request full screen, which reaches onShowCustomView below.
            view.loadUrl("javascript:" + "function hideOther11() {var fullscreen = document.createAttribute('allowfullscreen');document.getElementsByTagName('iframe')[0].setAttributeNode(fullscreen);var fborder = document.createAttribute('frameborder');document.getElementsByTagName('iframe')[0].setAttributeNode(fborder,'0');}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('net_info')[0].style.display='none';document.getElementsByClassName('mod_wdm mod_rec')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('i_home')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            if(pageType==1){
                view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('i_sort')[0].style.display='none';}");
                view.loadUrl("javascript:" + "hideOther11();");
                view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('i_home')[0].style.display='none';}");
                view.loadUrl("javascript:" + "hideOther11();");
                view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('i_note')[0].style.display='none';}");
                view.loadUrl("javascript:" + "hideOther11();");
                view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('i_tv')[0].style.display='none';}");
                view.loadUrl("javascript:" + "hideOther11();");
                view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('post_action_bar')[0].style.display='none';}");
                view.loadUrl("javascript:" + "hideOther11();");
            }
            view.loadUrl("javascript:" + "function hideOther11() {document.getElementsByClassName('carousel new-carousel')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11();");
            if(pageType==1){
                // Keeps the first five m-box blocks for pageType 1 and the first seven otherwise.
                // The loop runs from the end, so removing an element does not shift the indexes
                // that remain to be visited. With nine boxes and pageType 1, indexes 8 down to 5
                // are removed and 0 to 4 stay.
                view.loadUrl("javascript:" + "function hideOther16() {var box=document.getElementsByClassName('m-box');for(var i = box.length-1;i>=0;i--){if(i>=5){box[i].remove();}}}");
                view.loadUrl("javascript:" + "hideOther16();");
            }else {
                view.loadUrl("javascript:" + "function hideOther16() {var box=document.getElementsByClassName('m-box');for(var i = box.length-1;i>=0;i--){if(i>=7){box[i].remove();}}}");
                view.loadUrl("javascript:" + "hideOther16();");
            }
            view.loadUrl("javascript:" + "function hideOther16() {document.getElementsByClassName('x-endPanel')[0].style.display='none';}");
            view.loadUrl("javascript:" + "setInterval(hideOther16,1000);");
            // Removes only the first match, but does so every second, so later matches are removed
            // one per tick as they move to index 0.
            view.loadUrl("javascript:" + "function hideOther16() {var box=document.getElementsByClassName('m-ipRelation m-ipRelation-home m-ipRelation-spacing');{" +
                    "box[0].remove();" +
                    "}}");
            view.loadUrl("javascript:" + "setInterval(hideOther16,1000);");
            view.loadUrl("javascript:" + "function hideOther16() {document.getElementsByClassName('m-video-extendBar shortPlay-extendBar')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther16();");
            view.loadUrl("javascript:" + "function hideOther16() {var box=document.getElementsByClassName('m-iqylink-guide iqiyi-down-load');{" +
                    "box[1].remove();" +
                    "}}");
            view.loadUrl("javascript:" + "hideOther16();");


            // The setInterval variants here re-hide items that the page fills in late, such as
            // comments and related lists. The plain calls run once per progress update.
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('m-box-items m-box-items-full')[1].style.display='none';}");
            view.loadUrl("javascript:" + "setInterval(hideOther2,1000);");
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementById('paopao_comment').style.display='none';}");
            view.loadUrl("javascript:" + "setInterval(hideOther2,1000);");
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('page-c-items')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther2();");
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('m-ipRelation m-ipRelation-spacing m-ipRelation-full')[0].style.display='none';}");
            view.loadUrl("javascript:" + "setInterval(hideOther2,1000);");
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('m-box-items m-box-items-full')[2].style.display='none';}");
            view.loadUrl("javascript:" + "setInterval(hideOther2,1000);");
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('m-video-extendBar iqiyi-down-load-extend')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther2();");

            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('m-header-group')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther2();");
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('iqy-items')[0].style.display='none';}");
            view.loadUrl("javascript:" + "setInterval(hideOther2,1000);");
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('icon-return j-btn-return')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther2();");
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('history')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther2();");
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('menu left')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther2();");
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('top')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther2();");
            view.loadUrl("javascript:" + "function hideOther3() {document.getElementsByClassName('footer')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther3();");
            view.loadUrl("javascript:" + "function hideOther4() {document.getElementsByClassName('header usesearch')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther4();");
            view.loadUrl("javascript:" + "function hideOther5() {document.getElementsByClassName('login left')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther5();");
            view.loadUrl("javascript:" + "function hideOther6() {document.getElementsByClassName('div-recommend')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther6();");
            // Hides only the second item of the first navbar list.
            view.loadUrl("javascript:" + "function hideOther10() {var obox=document.getElementsByClassName('navbar');var lis=obox[0].getElementsByTagName('li');lis[1].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther10();");

            view.loadUrl("javascript:" + "function hideOther7() {document.getElementsByClassName('div-share')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther7();");
            view.loadUrl("javascript:" + "function hideOther8() {document.getElementsByClassName('item need-touch')[1].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther8();");
            view.loadUrl("javascript:" + "function hideOther9() {document.getElementsByClassName('classify')[1].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther9();");
            // Several lookups share one function. If an earlier element is missing, the exception
            // stops the rest, so the later elements in the same function stay visible on that
            // update.
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('app-bar qq-dl wrapper2')[0].style.display='none';document.getElementsByClassName('banner rel')[0].style.display='none';document.getElementsByClassName('module')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther();");
            view.loadUrl("javascript:" + "function hideOther1() {document.getElementsByClassName('header-banWrap')[0].style.display='none';document.getElementsByClassName('audience-comment')[0].style.display='none';document.getElementsByClassName('pl-part j-recommend')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther1();");
            view.loadUrl("javascript:" + "function hideOther19() {document.getElementsByClassName('copyright')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther19();");

            view.loadUrl("javascript:" + "function hideOther30() {document.getElementsByClassName('btn btn-primary app-bar btn-dload dload-event fr')[0].style.display='none';document.getElementsByClassName('footer fixed')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther30();");
            view.loadUrl("javascript:" + "function hideOther14() {document.getElementsByClassName('app-btn cr border')[1].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther14();");
            view.loadUrl("javascript:" + "function hideOther15() {document.getElementsByClassName('login-show')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther15();");
            // The loop counts down from the number of matches but always removes index 0. Since
            // getElementsByClassName returns a live collection, each removal shifts the next match
            // to index 0. Three matches give i = 2, 1, 0, and all three are removed.
            view.loadUrl("javascript:" + "function hideOther16() {var box=document.getElementsByClassName('app-bar btn-dload abs');for(var i = box.length-1;i>=0;i--){box[0].remove();}}");
            view.loadUrl("javascript:" + "hideOther16();");
            view.loadUrl("javascript:" + "function hideOther17() {document.getElementsByClassName('item bg-f mgt-10 cl')[2].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther17();");
            view.loadUrl("javascript:" + "function hideOther18() {document.getElementsByClassName('intro')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther18();");
            view.loadUrl("javascript:" + "function hideOther29() {var box=document.getElementsByClassName('btn btn-primary1 app-bar btn-dload mgl-5 fr');for(var i = box.length-1;i>=0;i--){box[0].remove();}}");
            view.loadUrl("javascript:" + "hideOther29();");
            view.loadUrl("javascript:" + "function hideOther20() {var box=document.getElementsByClassName('app-bar btn-dload fr');for(var i = box.length-1;i>=0;i--){box[0].remove();}}");
            view.loadUrl("javascript:" + "hideOther20();");

            view.loadUrl("javascript:" + "function hideOther11() {var box=document.getElementsByClassName('btn btn-default btn-attention mgt-5');for(var i = box.length-1;i>=0;i--){box[0].remove();}}");
            view.loadUrl("javascript:" + "hideOther11();");
            view.loadUrl("javascript:" + "function hideOther12() {var box=document.getElementsByClassName('btn btn-default btn-attention abs');for(var i = box.length-1;i>=0;i--){box[0].remove();}}");
            view.loadUrl("javascript:" + "hideOther12();");
            view.loadUrl("javascript:" + "function hideOther1() {document.getElementsByClassName('logo fl')[0].style.display='none';document.getElementsByClassName('open-nav')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther1();");
            // Index 7 of mod_wdm must exist for the two lookups after it to run, because of the
            // exception behaviour described above.
            view.loadUrl("javascript:" + "function hideOther1() {document.getElementsByClassName('mod_themelist')[0].style.display='none';document.getElementsByClassName('mod_wdm')[7].style.display='none';document.getElementsByClassName('mod_optlist')[0].style.display='none';document.getElementsByClassName('mod_change')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther1();");
            view.loadUrl("javascript:" + "function hideOther21() {document.getElementsByClassName('icon i_his')[0].style.display='none';document.getElementsByClassName('icon i_home')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther21();");
            view.loadUrl("javascript:" + "function hideOther2() {document.getElementsByClassName('mod_wdm mod_rec')[0].style.display='none';document.getElementsByClassName('sc3')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther2();");
            view.loadUrl("javascript:" + "function hideOther1() {document.getElementsByClassName('logo')[0].style.display='none';document.getElementsByClassName('m_listarea')[4].style.display='none';document.getElementsByClassName('m_listarea')[5].style.display='none';document.getElementsByClassName('b-link')[0].style.display='none';document.getElementsByClassName('b-link')[1].style.display='none';document.getElementsByClassName('m-link_area')[0].style.display='none';document.getElementsByClassName('clearfix b-btn_top')[0].style.display='none';document.getElementsByClassName('copyright')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther1();");
            view.loadUrl("javascript:" + "function hideOther111() {document.getElementsByClassName('b-link md10')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther111();");
            view.loadUrl("javascript:" + "function hideOther20() {document.getElementsByClassName('img-b_area')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther20();");
            // Hides the fourth item of the second m-recomend block.
            view.loadUrl("javascript:" + "function hideOther1000() {var obox=document.getElementsByClassName('m-recomend clearfix');var lis=obox[1].getElementsByTagName('li');lis[3].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther1000();");
            // Only for pageType 0 does the third m_listarea mk_area1 block get hidden.
            if(pageType==0){
                view.loadUrl("javascript:" + "function hideOther1113() {document.getElementsByClassName('m_listarea mk_area1')[2].style.display='none';}");
                view.loadUrl("javascript:" + "hideOther1113();");
            }
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('m-program clearfix')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('la-dialog la-mask ctl-show')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('u-logo')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('product-list container-fluid')[1].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('navbar-foot navbar-default navbar-fixed-bottom')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('u-navicon slide-line')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('col-xs-3 clear-pad-r clear-pad-l')[0].style.display='none';document.getElementsByClassName('col-xs-3 clear-pad-r clear-pad-l')[1].style.display='none';document.getElementsByClassName('col-xs-3 clear-pad-r clear-pad-l')[2].style.display='none';document.getElementsByClassName('col-xs-3 clear-pad-r clear-pad-l')[3].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            // Besides hiding cl-blue, this empties both the value and the placeholder of the first
            // form-control input on each progress update.
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('cl-blue')[0].style.display='none';" +
                    "document.getElementsByClassName('form-control')[0].value='';document.getElementsByClassName('form-control')[0].placeholder='';}");
            view.loadUrl("javascript:" + "hideOther11111();");


            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('title col-xs-12 clearfix')[0].style.display='none';document.getElementsByClassName('text-center list-display')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('logo')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('xuepinyin_ad')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('app-download')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByTagName('footer')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");
            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('conBox')[2].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");

            view.loadUrl("javascript:" + "function hideOther11111() {document.getElementsByClassName('la-dialog la-mask ctl-show')[0].style.display='none';}");
            view.loadUrl("javascript:" + "hideOther11111();");

            // Repeats every second so this dialog mask stays hidden if the page shows it again
            // after loading.
            view.loadUrl("javascript:" + "function hideOther() {document.getElementsByClassName('la-dialog la-mask ctl-show')[0].style.display='none';}");
            view.loadUrl("javascript:" + "setInterval(hideOther,1000);");
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Mirrors the page title onto the activity title.
            WebActivity.this.setTitle(title);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // The orientation change and hiding the WebView happen before the duplicate check. A
            // second request while a view is already shown is refused at once through its own
            // callback, while the first video keeps the container.
            WebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.GONE);
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The view and its callback are stored so that onHideCustomView and the back key can
            // later remove the view and tell the page that full screen ended.
            videoContainer.addView(view);
            WebActivity.this.customView = view;
            WebActivity.this.customViewCallback = callback;
            videoContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded from a resource only once and then reused for every video without a poster.
            if (defaultPoster == null) {
                defaultPoster = BitmapFactory.decodeResource(
                        getResources(), R.drawable.njjzw);
            }
            return defaultPoster;
        }

        @Override
        public View getVideoLoadingProgressView() {
            if (loadingView == null) {
                LayoutInflater inflater = LayoutInflater.from(WebActivity.this);
                // Inflated with no parent; the WebView places it itself.
                loadingView = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return loadingView;
        }

        @Override
        public void onHideCustomView() {
            // Nothing to undo when no video is in full screen. This also makes repeated hide
            // requests harmless.
            if (customView == null) {
                return;
            }

            // Order matters: portrait is restored, the view is detached and customView is cleared
            // before the callback fires, so isCustomViewShown is already false when the page
            // reacts. The WebView is shown again last.
            WebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customView.setVisibility(View.GONE);
            videoContainer.removeView(customView);
            WebActivity.this.customView = null;
            videoContainer.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps http and https links in the WebView and hands other schemes to the system.
     */
    public class UrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: "+url);

            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves the system to pick a handler from the
                    // URI alone. If none exists, the exception is swallowed and the link is simply
                    // dropped.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Connectivity receiver: when the connection is lost, shows the error text and retry button
     * in place of the page.
     */
    public class NetworkChange extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null active network means no connection at all. A later reconnect does not reverse
            // this change; the only way out is the retry button.
            NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                errorText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True while a full-screen video view is attached to videoContainer; the back key checks it
     * first.
     */
    public boolean isCustomViewShown() {
        return customView != null;
    }

    public void hideCustomView() {
        // Goes through the chrome client so the same teardown order is used as when the page
        // itself leaves full screen.
        chromeClient.onHideCustomView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is always registered in onCreate before any early return there, so
        // unregistering here matches that registration.
        if (bannerView != null) {
            bannerView.destroy();
        }
        unregisterReceiver(networkReceiver);
        timer.cancel();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
        super.onConfigurationChanged(newConfig);
        // The banner is resized from the new screen width on every configuration change, since
        // createBannerParams reads the current display size.
        if (bannerView != null) {
            bannerView.setLayoutParams(createBannerParams());
        }
        // portrait follows the reported orientation; other values, such as undefined, leave it
        // unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("webview", "   \u00e7\u017d\u00b0\u00e5\u0153\u00a8\u00e6\u02dc\u00af\u00e6\u00a8\u00aa\u00ef\u00bf?????????????????????????????????1");
            portrait = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "   \u00e7\u017d\u00b0\u00e5\u0153\u00a8\u00e6\u02dc\u00af\u00e7\u00ab\u2013\u00ef??????????????????????????????????1");
            portrait = true;
        }
    }

    public String[] pageArgs;
    public String rawData;
    /**
     * Seconds value read by countdownHandler's case 2, where 300 gives minute 5 and second 0.
     */
    public int elapsedSeconds = 300;
    /**
     * Set from configParts index 7 on the fetch thread and read by configHandler. It stays null
     * when the fetch fails before that point.
     */
    public String homeUrl = null;

    /**
     * Comma-separated config fields, appended by splitToList on the fetch thread and read on the
     * main thread after the message is posted. Cleared on any fetch failure, which sends
     * applyConfig to its fallback branch.
     */
    public ArrayList<String> configParts = new ArrayList<String>();
    /**
     * Title and URL pairs copied from configParts index 6 onward: even positions hold titles and
     * odd positions hold host-and-path strings without a scheme.
     */
    public ArrayList<String> tabEntries = new ArrayList<String>();
    /**
     * Config field 0. The script injector branches on 0 and 1, and configHandler stores this field
     * in preferences.
     */
    public int pageType = 0;
    public int bottomFlag = 0;
    public int topBarHeight = 50;
    public int bottomBarHeight = 0;
    public LinearLayout tabContainer = null;
    /**
     * Default bottom label; applyConfig replaces it with the text after the colon in config field
     * 4.
     */
    public String bottomText = "\u6b22\u8fce\u6765\u5230\u52a8\u753b\u8bfe\u5802";

    /**
     * Config field 4 split on ':'; element 0 is read into a local and element 1 becomes
     * bottomText.
     */
    public String[] parts = new String[2];

    /**
     * Cancelled in onDestroy.
     */
    private Timer timer=new Timer();
    private Handler countdownHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    int minute = elapsedSeconds/60 % 60;
                    int second = elapsedSeconds%60;
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Loads a page only for messages with what 0 and a non-null obj; the obj's text goes to
     * parseAndLoad.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 0) {
                return;
            }
            Log.e("----------------", msg.obj.toString());
            parseAndLoad(msg.obj.toString());
        }
    };

    // Config layout: page type, top bar height, bottom flag, bottom bar height, text, tab count, then title/url pairs
    public void applyConfig() {
        // An empty list means the fetch failed, so only the fallback branch below runs.
        if(configParts.size()>0) {
            // Fields are read as 0, 2, 1, 3, matching the layout comment above. A non-numeric
            // field throws NumberFormatException, which configHandler catches. Any fields assigned
            // before the throw keep their new values.
            pageType = Integer.parseInt(configParts.get(0));
            bottomFlag = Integer.parseInt(configParts.get(2));
            topBarHeight = Integer.parseInt(configParts.get(1));
            bottomBarHeight = Integer.parseInt(configParts.get(3));
            // Field 4 must contain a colon, because parts[1] is read unconditionally.
            parts = configParts.get(4).split(":");
            bottomText = parts[1];
            String cutPath = parts[0];
            RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams)bottomButton.getLayoutParams();
            // Heights in the config are in dp and are converted for the current screen density
            // before use.
            bottomParams.height = dpToPx(getApplication(), bottomBarHeight);
            bottomButton.setLayoutParams(bottomParams);

            RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams)topBar.getLayoutParams();
            topParams.height = dpToPx(getApplication(), topBarHeight);
            topBar.setLayoutParams(topParams);

            // Field 5 is the tab count. With "3", end is 12, so indexes 6 to 11 give three
            // title/URL pairs. Index 7, the first tab's URL, is the same field fetchDataAsync uses
            // as homeUrl.
            int start = 6;
            int end = 6 + Integer.parseInt(configParts.get(5))*2;
            for(int i=start; i<end ; i++){
                tabEntries.add(configParts.get(i));
            }
            if(topBar != null){
                // Both branches hide the bar; pageType 1 also sets its text, so it reads correctly
                // if the bar is shown elsewhere.
                if(pageType == 0){
                    topBar.setVisibility(View.GONE);
                }else{
                    topBar.setVisibility(View.GONE);
                    topBar.setText("\u52a8\u753b");
                }
            }
            if(bottomButton != null){
                if(bottomFlag == 0){
                    bottomButton.setVisibility(View.GONE);
                }else{
                    bottomButton.setVisibility(View.GONE);
                    bottomButton.setText("\u6b22\u8fce\u4f7f\u7528");
                }
            }

            // Must run after tabEntries is filled above, since buildTabs derives every tab from
            // it.
            buildTabs();
        }else {
            // Fallback when there is no config: both bars stay hidden whatever pageType holds.
            if(pageType == 0){
                bottomButton.setVisibility(View.GONE);
                topBar.setVisibility(View.GONE);
            }else{
                bottomButton.setVisibility(View.GONE);
                topBar.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Marks the tab whose stored index matches with state 1 and every other tab with 0. Every
     * child of tabContainer must be an IndexedTextView, or the cast fails.
     */
    public final void selectTab(int index){
        for(int i =0;i<tabContainer.getChildCount();i++){
            IndexedTextView tab = (IndexedTextView)tabContainer.getChildAt(i);
            if(index == tab.getIndex()){
                tab.setSelectedState(1);
            }else{
                tab.setSelectedState(0);
            }
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, 25 dp gives 37.5 +
     * 0.5 = 38. At density 2, 50 dp gives 100.5, which truncates to 100.
     */
    public int dpToPx(Context context,float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
	}

	/**
	 * String.split treats the separator as a regular expression and drops trailing empty fields.
	 * "1,50,,0," adds "1", "50", "" and "0". Entries are appended to configParts, so repeated
	 * calls accumulate.
	 */
	public void splitToList(String str, String[] arrays, String separator)
	{
        for (String s : str.split(separator)) {
            configParts.add(s);
            System.out.println(s);
        }
	}
	public View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View source) {
            IndexedTextView tab = (IndexedTextView)source;
            selectTab(tab.getIndex());
            webView.loadUrl("http://"+tabEntries.get((tab.getIndex() * 2)+1));
        	Log.d("InterstitialAd", "InterstitialAd"+tab.getIndex());
        }
    };

    /**
     * Tabs are added to tabContainer in order and get their loop position as index, so child
     * position, tab index and the position in titles and urls all agree. Tab 0 starts out
     * selected.
     */
    public final void buildTabs(){
        ArrayList<String> tabTitles = new ArrayList<String>();
        for(int i=0;i<tabEntries.size()/2;i++){
            tabTitles.add(tabEntries.get(i * 2));
        }

        for(int i=0;i<tabEntries.size()/2;i++){
            titles.add(tabEntries.get(i*2));
        }
        for(int i=0;i<tabEntries.size()/2;i++){
            urls.add(tabEntries.get((i*2)+1));
        }

        Log.d("InterstitialAd", "InterstitialAd"+tabTitles.size());

        for(int i =0;i<tabTitles.size();i++){
            IndexedTextView tab = new IndexedTextView(this);
            tab.setText(tabTitles.get(i));
            tab.setTextSize(17);
            tab.getPaint().setFakeBoldText(true);
            tab.setIndex(i);
            if(i == 0){
                tab.setSelectedState(1);
            }
            tab.setOnClickListener(tabClickListener);
            tabContainer.addView(tab);
        }
    }


    public final void initWebView() {

        // Requires setContentView to have run, since every view is looked up in activity_web.
        videoContainer = this.findViewById(R.id.video_view);
        webView = this.findViewById(R.id.video_webview);
        topBar = findViewById(R.id.top_bar);
        tabContainer = findViewById(R.id.tab_container);
        webView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);

        // Must stay on: VideoChromeClient restyles pages entirely through javascript: URLs.
        settings.setJavaScriptEnabled(true);

        // enable navigator.geolocation
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");

        // enable Web Storage: localStorage, sessionStorage
        settings.setDomStorageEnabled(true);
        // Turns zoom off even though built-in zoom controls were enabled above.
        settings.setSupportZoom(false);
        // Every load goes to the network and ignores cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On the same versions, onCreate later switches this to compatibility mode, so that
            // later value is the one in effect.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        chromeClient = new VideoChromeClient();
        webView.setWebChromeClient(chromeClient);
        // The error client inherits the link routing of UrlWebViewClient and adds the error view
        // swap.
        webView.setWebViewClient(new ErrorWebViewClient(this));

    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public NetworkChange networkReceiver;

    /**
     * errorText and retryButton are hidden in onCreate and shown together with hiding the WebView,
     * by either a load error or a lost connection.
     */
    public TextView errorText;
    public Button retryButton;
    public WebView webView;
    /**
     * Created in onCreate only when BannerAdHelper allows it. It receives the fetch result: what
     * below 0 means failure and 0 means homeUrl is set.
     */
    public Handler configHandler;
    public FrameLayout videoContainer;
    /**
     * customView and customViewCallback are set together in onShowCustomView and used by
     * onHideCustomView; customView is non-null only while a video is in full screen.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    public VideoChromeClient chromeClient;
    public View customView;
    public Button bottomButton;

    public Button topBar;

    /**
     * Tracks the last orientation reported to onConfigurationChanged.
     */
    public Boolean portrait = true;

    /**
     * Acquired in onResume and released in onPause, so it is held only while the activity is in
     * the foreground.
     */
    public PowerManager.WakeLock wakeLock;

    public IntentFilter intentFilter;

    /**
     * Created once by loadBannerView and destroyed in onDestroy.
     */
    public UnifiedBannerView bannerView;

    public String bannerPlacementId;

    public ViewGroup bannerContainer;

    @Override
    public void onNoAD(AdError error) {
        // The banner area takes space only while an ad is available; it is hidden when none comes
        // back and shown on receipt or display.
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must precede setContentView, which follows after the fullscreen flags.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);
        // initWebView finds topBar, which is used a few lines below, so it must run first.
        initWebView();
        setupExtras();
        // filter intent
        intentFilter = new IntentFilter();
        intentFilter
                .addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetworkChange();
        // Registered before the BannerAdHelper check, so onDestroy can always unregister it.
        registerReceiver(networkReceiver, intentFilter);

        // applyConfig later resizes these buttons, so they must be found here before the config
        // arrives.
        bottomButton = findViewById(R.id.bottom_button);
        retryButton = findViewById(R.id.center_bar);
        bottomButton.setText(bottomText);
        bottomButton.setVisibility(View.GONE);
        topBar.setVisibility(View.GONE);

        errorText = findViewById(R.id.tv1);
        errorText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry opens the wireless settings dialog instead of reloading; either choice in
                // it closes this activity.
                showWirelessDialog(WebActivity.this);
            }
        });

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "myapp:mywakelocktag");
        // Acquired and released at once, so nothing is held after onCreate; onResume acquires it
        // again.
        wakeLock.acquire();
        wakeLock.release();

        bannerContainer = findViewById(R.id.bannerContainer);
        // The banner loads whether or not BannerAdHelper allows the config fetch below.
        loadBannerView().loadAD();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // When this returns early, no config is fetched and no page is loaded into the WebView.
        if (!BannerAdHelper.isAllowed(this)) {
            return;
        }

        // Loads the configured home page, or the fallback page when the config could not be read
        configHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what < 0) {
                    webView.loadUrl("http://m.4399er.com/gushi");
                } else {
                    Log.i("httpurl", "shouldOverrideUrlLoading: "+homeUrl);
                    webView.loadUrl("http://"+homeUrl);
                    // Stores config field 0 under "status" in the "yemian" preferences; commit
                    // writes synchronously before the handler continues.
                    SharedPreferences preference=getSharedPreferences("yemian",MODE_PRIVATE);
                    SharedPreferences.Editor editor=preference.edit();
                    editor.putString("status",configParts.get(0));
                    editor.commit();
                }
                // Runs on both paths. After a failed fetch configParts is empty, so only the
                // fallback branch runs; only a NumberFormatException is caught here.
                try {
                    applyConfig();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                super.handleMessage(msg);

            }
        };
        // configHandler is assigned just above, before the thread that posts to it starts.
        fetchDataAsync();
    }

    /**
     * Full screen width with a height of width / 6.4, rounded. On a 1080-pixel-wide display the
     * banner is 1080 × 169, since 168.75 rounds up.
     */
    public final FrameLayout.LayoutParams createBannerParams() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4F));
        return params;
    }
    public final UnifiedBannerView loadBannerView() {
        // On the first call bannerView is null, so the short-circuit never reads the still-null
        // bannerPlacementId. Later calls find the same id and return the existing view.
        if (bannerView == null || !bannerPlacementId.equals("YOUR_BANNER_POS_ID")) {
            if (bannerView != null) {
                bannerContainer.removeView(bannerView);
                bannerView.destroy();
            }
            bannerPlacementId = "YOUR_BANNER_POS_ID";
            bannerView = new UnifiedBannerView(this, "YOUR_APP_ID", bannerPlacementId, this);
            bannerContainer.addView(bannerView, createBannerParams());
        }
        return bannerView;
    }
    public final void fetchDataAsync() {
        // Network work stays off the main thread; the result reaches the UI only through
        // configHandler.sendMessage, which runs on the main thread.
        new Thread() {
            public void run() {
                Message msg = new Message();
                try {
                // Scrapes the text between the two fixed markers on the config page; that text is
                // the comma-separated config described above applyConfig.
                String home = HttpTextScraper.scrape("http://www.config-host.example/csdnurltwo.html","\u7b11\u8bdd1\u8f6f\u4ef6\u5f00\u59cb"+"(.*?)"+"\u7b11\u8bdd1\u8f6f\u4ef6\u7ed3\u675f");
                rawData = home;
                splitToList(rawData, pageArgs, ",");
                // get never returns null here. With fewer than eight fields it throws
                // IndexOutOfBoundsException instead, which the catch below turns into the failure
                // message with an empty configParts.
                if (configParts.get(7) != null) {
                    homeUrl = configParts.get(7);
                }
                if (homeUrl == null) {
                    msg.what = -1;
                } else {
                    msg.what = 0;
                }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing leaves no partial fields behind, so applyConfig sees an empty list
                    // and uses its fallback.
                    configParts.clear();
                    msg.what = -1;
                }
                configHandler.sendMessage(msg);
            }
        }.start();
    }

    public final void setupExtras() {
    }
    @Override
    public void onResume() {
        super.onResume();
        // Balances the release in onPause.
        wakeLock.acquire();
    }
    @Override
    public void onPause() {
        super.onPause();
        wakeLock.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back order: first leave full-screen video, then go back in history, and only then
            // close the activity.
            if (isCustomViewShown()) {
                hideCustomView();
                return true;
            }
            if (webView.canGoBack()) {
                // With history available, back is consumed even while the error view hides the
                // WebView, so it does not navigate behind the error text.
                if (webView.getVisibility() != View.GONE) {
                    webView.goBack();
                }
                return true;
            } else {
                // Blanks the page before finishing; returning false also lets default back
                // handling run.
                webView.loadUrl("about:blank");
                finish();
                Log.i("testwebview", "===>>>2");
                return false;
            }
        }
        // Other keys return false without calling super, so the activity does no handling of its
        // own for them.
        return false;
    }

    public void showWirelessDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be dismissed by back or outside taps; both buttons close the activity.
        builder.setCancelable(false);
        builder.setTitle(R.string.title).setMessage(R.string.action_settings).setPositiveButton("\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = null;
                // API 11 and later use the public settings action; older versions name the
                // wireless settings screen directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    intent = new Intent();
                    ComponentName component = new ComponentName(
                            "com.android.settings",
                            "com.android.settings.WirelessSettings");
                    intent.setComponent(component);
                    intent.setAction("android.intent.action.VIEW");
                }
                context.startActivity(intent);
                WebActivity.this.finish();
            }
        })
        .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                WebActivity.this.finish();
            }
        }).show();
    }
    public final void parseAndLoad(String str) {
            try {
            // Takes the text from a fixed 83 characters past the start of the first marker up to
            // the second marker. If either marker is missing, or the second comes too early,
            // substring throws and the catch loads the fallback page.
            String pageUrl =str.substring( str.indexOf("\u00e7\u00ac\u2018\u00e8\u00af?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00ef\u00bf?????????????????????????????????\u00ef\u00bf?????????????????????????????????")+83,str.indexOf("\u00e7\u00ac\u2018\u00e8\u00af?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00e7\u00bb\u201c\u00e6\u009d?"));
            webView.loadUrl("http://" + pageUrl);
            } catch (Exception e) {
                webView.loadUrl("http://m.4399er.com/gushi");
            }
    }
}
