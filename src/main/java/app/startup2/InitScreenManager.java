/*
 * Stores the splash ad in the init_config preferences file and shows it. The saved JSON is parsed
 * into initScreen when the instance is created, and saveInitScreen rewrites it. showSplashAd
 * either loads the ad image or, when there is no image URL, runs the main-flow listener at once.
 * In both cases it installs a click listener. A click passes through ViewClickAspect as
 * around-advice, and AdClickInvoker's run then calls handleClick, which resumes the main flow and
 * opens the advertised game's detail page.
 */
package app.startup2;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.common.InitScreenBean;

import app.aspect.ViewClickAspect;
import app.crypto.BasePreferences;
import app.crypto.ContextUtils;
import app.crypto.ImageLoader;
import app.navigate.DetailNavigator;
import app.json.JsonParser;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 初始化页
public class InitScreenManager extends BasePreferences {

	private static final int LIMIT = 5;

	private static final String DATA_KEY = "data";

	private static volatile InitScreenManager instance;

	private InitScreenBean initScreen = null;

	/**
	 * Loading happens in the constructor, so the saved ad is available as soon as getInstance
	 * returns.
	 */
	public InitScreenManager() {
		init(DalberaApplication.instance);
	}

	public static InitScreenManager getInstance() {
		if (instance == null) {
			synchronized (InitScreenManager.class) {
				if (instance == null) {
					instance = new InitScreenManager();
				}
			}
		}
		return instance;
	}

	@Override
	public void init(Application app) {
		super.init(app);
		String data = preferences.getString(DATA_KEY, "");
		initScreen = (InitScreenBean) JsonParser.getInstance().fromJson(data, InitScreenBean.class);
	}

	@Override
	public String getSpName() {
		return "init_config";
	}

	/**
	 * 显示闪屏广告
	 * 如果服务器返回广告图片,那么显示图片,否则调用listener#onClick回到主流程
	 *
	 * @param adImageView 闪屏广告控件
	 * @param listener    点击广告后跳转的业务方法 或 等好跳转的业务方法
	 */
	public void showSplashAd(ImageView adImageView, View.OnClickListener listener) {
		if (initScreen == null || TextUtils.isEmpty(initScreen.imgUrl)) {
			listener.onClick(adImageView);
		} else {
			new ImageLoader.Builder().setContext(ContextUtils.getActivity(adImageView.getContext()))
				.setUrl(initScreen.imgUrl)
				.setImageView(adImageView)
				.setPlaceholder(0)
				.build();
		}
		// handleClick reads manager.initScreen when the tap happens, so it uses whatever ad is
		// current at that moment, not the one present here.
		adImageView.setOnClickListener(new AdClickListener(this, listener, adImageView));

	}

	// 广告点击事件
	public static class AdClickListener implements View.OnClickListener {

		private final InitScreenManager manager;
		private final View.OnClickListener listener;
		private final ImageView view;

		public AdClickListener(InitScreenManager manager, View.OnClickListener listener, ImageView view) {
			this.manager = manager;
			this.listener = listener;
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			// The join point combines the static part built in the static block with this listener
			// and the clicked view. AdClickInvoker carries all three to handleClick.
			JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
			try {
				ViewClickAspect.getInstance().aroundViewClick(new AdClickInvoker(
					new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
			} catch (Throwable throwable) {
				// Anything the advice throws, checked or not, is rethrown wrapped in a
				// RuntimeException.
				throw new RuntimeException(throwable);
			}
		}

		public static void handleClick(AdClickListener clickListener, View v, JoinPoint joinPoint) {
			// With no image or an appId of 0, the tap does nothing at all, and the main-flow
			// listener is not run from here.
			if (clickListener.manager.initScreen == null || TextUtils.isEmpty(clickListener.manager.initScreen.imgUrl) || clickListener.manager.initScreen.appId == 0) {
				return;
			}
			// 广告点开后不管是下载还是打开详情页,主流程都要运行
			if (clickListener.listener != null) {
				clickListener.listener.onClick(clickListener.view);
			}
			// An autoDownload of 2 opens the detail page with the download flag set. Any other
			// value opens it without the flag.
			boolean openDownload = 2 == clickListener.manager.initScreen.autoDownload;
			DetailNavigator.openDetailWithFlag(
				ContextUtils.getActivity(clickListener.view.getContext()),
				String.valueOf(clickListener.manager.initScreen.appId),
				openDownload
			);
		}
	}

	public void saveInitScreen(InitScreenBean initScreen) {
		this.initScreen = initScreen;
		// A null ad is saved as an empty string, and init parses that on the next start.
		String data = "";
		if (this.initScreen != null) {
			data = JsonParser.getInstance().toJson(this.initScreen, InitScreenBean.class);
		}
		preferences.edit().putString(DATA_KEY, data).apply();
	}

	static {
		Factory factory = new Factory("InitAdUtils.java", AdClickListener.class);
		joinPoint = factory.makeSJP(
			"method-execution",
			factory.makeMethodSig("1", "onClick", "com.dalbera.android.utils.app.InitAdUtils$1", "android.view.View", "v", "", "void"),
			69
		);
	}

	private static final JoinPoint.StaticPart joinPoint;
}
