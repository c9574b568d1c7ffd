/*
 * Shows a web page in a WebView; the address comes from the extra_string extra, which newIntent
 * sets. JavaScript and DOM storage are turned on. A progress bar shows from page start to page
 * finish, and the URL of the last page start is kept to decide how a requested link loads.
 */
package com.quavovia.kids.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.lesson.core.ui.BaseActivity
import app.lesson.ui.CloseRemoteUrlListener
import com.ideerkids.R
import kotlinx.android.synthetic.main.ld_activity_policy_content.*

class LdRemoteUrlActivity : BaseActivity() {
    companion object {
        const val DEFAULT_POS = 0
        fun newIntent(context: Context, url: String): Intent {
            val intent = Intent(context, LdRemoteUrlActivity::class.java)
            intent.putExtra("extra_string", url)
            return intent
        }
    }


    private var remoteUrl: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ld_activity_policy_content)
        // A missing extra becomes an empty string, which is then passed to loadUrl.
        remoteUrl = intent.getStringExtra("extra_string") ?: ""
        web_view.settings.javaScriptEnabled = true
        web_view.settings.domStorageEnabled = true
        web_view.webViewClient = object : WebViewClient() {
            // Set in onPageStarted and read in shouldOverrideUrlLoading; it is null until the
            // first page starts.
            var lastUrl: String? = null
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                progress_bar?.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                lastUrl = url
                progress_bar?.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val currentUrl = lastUrl
                // Only a request for exactly the last started URL, compared case-sensitively, is
                // loaded into this view with true returned. Any other URL, or any request before
                // the first page start, gets the default handling.
                return if (currentUrl != null && currentUrl.equals(url, false)) {
                    //在当前页打开
                    view.loadUrl(url)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        web_view.webChromeClient = WebChromeClient()
        web_view.loadUrl(remoteUrl)

        iv_back.setOnClickListener(CloseRemoteUrlListener(this))
    }
}
