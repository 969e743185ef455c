/*
 * Drives the WebviewActivity progress bar from page-load events. When a page starts, the bar is
 * shown and reset to 0. When the page finishes, it is set to 100, and it is hidden once the page's
 * content is committed as visible. Load errors get no handling, and URL loading is left to the
 * default WebViewClient behaviour.
 */
package ads;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fennodex.shradhanjali.activity.WebviewActivity;

public final class WebviewPageClient extends WebViewClient {
    public final WebviewActivity activity;

    public WebviewPageClient(WebviewActivity webviewActivity) {
        this.activity = webviewActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageCommitVisible(WebView webView, String str) {
        // Hiding on commit rather than on finish removes the bar as soon as the new page is first
        // drawn.
        super.onPageCommitVisible(webView, str);
        ((ProgressBar) activity.binding.secondaryView).setVisibility(8);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        WebviewActivity webviewActivity = activity;
        ((ProgressBar) webviewActivity.binding.secondaryView).setProgress(100);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        WebviewActivity webviewActivity = activity;
        ((ProgressBar) webviewActivity.binding.secondaryView).setVisibility(0);
        ((ProgressBar) webviewActivity.binding.secondaryView).setProgress(0);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Both overloads defer to the superclass, so the WebView itself loads every URL.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
