package net.playmods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.AppNextMaxBannerView;
import com.applovin.mediation.adapters.AppNextMaxInterstitial;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The AppNext adapters, loaded by class name as the ad SDK loads them and asked for an ad: AppNext's
 * stand-in has none, and the MAX listener hears no fill.
 */
public class AppNextAdapterTest extends ServerTest {

    /** A listener of the given type that writes down each call and its argument. */
    private static <T> T listener(Class<T> type, List<String> heard) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            heard.add(method.getName() + (args != null && args[0] == MaxAdapterError.NO_FILL ? " NO_FILL" : ""));
            return null;
        }));
    }

    @Test
    public void adaptersLoadedByNameHearNoFill() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();

        Object interstitial = Class.forName("com.applovin.mediation.adapters.AppNextMaxInterstitial")
                .getConstructor(Activity.class, String.class).newInstance(activity, "placement");
        ((AppNextMaxInterstitial) interstitial).loadAdapterAd(null, activity, listener(MaxInterstitialAdapterListener.class, heard));
        Object banner = Class.forName("com.applovin.mediation.adapters.AppNextMaxBannerView")
                .getConstructor(Context.class).newInstance(activity);
        ((AppNextMaxBannerView) banner).startMediation(new MaxAdapterResponseParameters() { }, null, activity, listener(MaxAdViewAdapterListener.class, heard));

        await(() -> heard.size() == 2);
        assertEquals(List.of("onInterstitialAdLoadFailed NO_FILL", "onAdViewAdLoadFailed NO_FILL"), heard);
    }
}
