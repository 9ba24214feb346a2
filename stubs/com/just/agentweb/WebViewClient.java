/*
 * Stand-in for AgentWeb's page client (com.just.agentweb), which no registry serves: the
 * platform's WebViewClient under the library's name.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
