package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.privaza.wifihackerprank.Activity.WebActivity;

public class WebViewErrorClient extends WebViewClient {
    public final WebActivity activity;

    public WebViewErrorClient(WebActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only shows the error text. The page is left as it is.
        Toast.makeText(this.activity, description, 0).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // http and https links stay in the WebView. Any other scheme is handed to an external app
        // via ACTION_VIEW.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        return true;
    }
}
