// Stand-in for the WebView package's support-library glue: its factory, the listeners each WebView holds, and page messages delivered to them as the WebView would.
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

/**
 * The feature list is fixed at these three names, unlike a real WebView package, whose list
 * depends on the features it supports.
 */
public final class WebViewGlue {
    static final Map<WebView, Map<String, Object[]>> listeners = new WeakHashMap<>();
    static final Map<WebView, ReplyProxy> replyProxies = new WeakHashMap<>();
    static final Map<String, Profile> profiles = new HashMap<>();

    /**
     * Delivers what a page posted (a String, or a byte[] array buffer) from origin to the listeners
     * registered on webView with the rule "*" (the only rule the app gives). Returns how many heard it.
     */
    public static int deliver(WebView webView, Object data, String origin, boolean mainFrame) {
        Uri sourceOrigin = Uri.parse(origin);
        List<WebMessageListenerBoundaryInterface> targets = new ArrayList<>();
        ReplyProxy reply;
        synchronized (WebViewGlue.class) {
            Map<String, Object[]> registered = listeners.get(webView);
            if (registered != null) {
                for (Object[] entry : registered.values()) {
                    if (Arrays.asList((String[]) entry[0]).contains("*")) {
                        targets.add((WebMessageListenerBoundaryInterface) entry[1]);
                    }
                }
            }
            reply = replyProxies.get(webView);
            if (reply == null) {
                reply = new ReplyProxy();
                replyProxies.put(webView, reply);
            }
        }
        for (WebMessageListenerBoundaryInterface listener : targets) {
            listener.onPostMessage(webView, BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new Message(data)), sourceOrigin, mainFrame, BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(reply));
        }
        return targets.size();
    }

    /** The messages the app posted back to webView's page, oldest first. */
    public static synchronized List<String> replies(WebView webView) {
        ReplyProxy reply = replyProxies.get(webView);
        return reply == null ? new ArrayList<>() : new ArrayList<>(reply.sent);
    }

    public static class Factory {
        public InvocationHandler createWebView(WebView webView) {
            return BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new Provider(webView));
        }

        /**
         * This handler and the one from getStatics wrap a bare Object, so none of the converter or
         * statics methods a real WebView package supplies are behind them.
         */
        public InvocationHandler getWebkitToCompatConverter() {
            return BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new Object());
        }

        public InvocationHandler getStatics() {
            return BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new Object());
        }

        public String[] getSupportedFeatures() {
            return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER", "MULTI_PROFILE"};
        }

        public InvocationHandler getProfileStore() {
            return BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new ProfileStore());
        }
    }

    public static class Provider {
        final WebView webView;

        Provider(WebView webView) {
            this.webView = webView;
        }

        public void addWebMessageListener(String jsObjectName, String[] allowedOriginRules, InvocationHandler listener) {
            synchronized (WebViewGlue.class) {
                Map<String, Object[]> registered = listeners.get(this.webView);
                if (registered == null) {
                    registered = new LinkedHashMap<>();
                    listeners.put(this.webView, registered);
                }
                registered.put(jsObjectName, new Object[]{allowedOriginRules, BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageListenerBoundaryInterface.class, listener)});
            }
        }
    }

    public static class ProfileStore {
        public InvocationHandler getOrCreateProfile(String name) {
            synchronized (WebViewGlue.class) {
                Profile profile = profiles.get(name);
                if (profile == null) {
                    profile = new Profile(name);
                    profiles.put(name, profile);
                }
                return BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(profile);
            }
        }
    }

    public static class Profile {
        final String name;

        Profile(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    public static class Message {
        final Object data;

        Message(Object data) {
            this.data = data;
        }

        public String getData() {
            return this.data instanceof String ? (String) this.data : null;
        }

        /**
         * No ports are ever attached here, while a real message carries any ports the page sent
         * with it.
         */
        public InvocationHandler[] getPorts() {
            return new InvocationHandler[0];
        }

        public InvocationHandler getMessagePayload() {
            return BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new Payload(this.data));
        }
    }

    public static class Payload {
        final Object data;

        Payload(Object data) {
            this.data = data;
        }

        public int getType() {
            return this.data instanceof byte[] ? 1 : 0;
        }

        public String getAsString() {
            return (String) this.data;
        }

        public byte[] getAsArrayBuffer() {
            return (byte[]) this.data;
        }
    }

    public static class ReplyProxy {
        final List<String> sent = new ArrayList<>();
        Object peer;

        public synchronized Object getOrCreatePeer(Callable<Object> creator) throws Exception {
            if (this.peer == null) {
                this.peer = creator.call();
            }
            return this.peer;
        }

        /**
         * The message is only recorded in sent for replies() to read; nothing reaches the page,
         * unlike a real reply proxy, which posts it back to the page.
         */
        public void postMessage(String message) {
            synchronized (WebViewGlue.class) {
                this.sent.add(message);
            }
        }
    }
}
