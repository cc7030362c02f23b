/*
 * Shows one compilation and its games, identified by the "_id" bundle value. onStart fetches the
 * detail, which carries the compilation header, the first game page and the liked state; later
 * pages come from loadPage, and both feed pageCallback. collect routes a follow or unfollow
 * through CheckLoginAspect. When the aspect proceeds, collectCompilation sends the request, and
 * its FollowCallback updates the view, shows a toast and updates CompilationManager.
 */
package app.topic;

import android.os.Bundle;

import app.aspect.CheckLoginAspect;
import app.bean.ResultBean;
import app.compilation.ui.CompilationManager;
import app.crypto.EventTracker;
import app.data.home.CompilationsDetailData;
import app.game.list.GameInfoListBase;
import app.paging.DataUtils;
import app.net.callback.RequestCallback;
import com.app.lib.model.share.GameShareBean;
import app.topic.request.CompilationsPageRequest;
import app.topic.request.TopicDetailRequest;
import app.topic.request.TopicFollowRequest;
import app.topic.ui.TopicDetailCallback;

import com.dalbera.lib.annotation.CheckLogin;

import dialog.share.Navigator;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import net.playmods.R;

public class TopicDetailPresenter extends GameInfoListBase<TopicDetailCallback> {

    /**
     * Join point descriptor built once in the static initializer and shared by every collect call.
     */
    public static JoinPoint.StaticPart collectStaticPart;
    /**
     * Null until the first collect call, which looks the annotation up and stores it here.
     */
    public static Annotation collectAnnotation;

    /**
     * Read from the "_id" key in onCreate and sent with every detail, page and follow request.
     */
    public String compilationId;

    static {
        initStaticParts();
    }

    // Builds the join point descriptor handed to the login check aspect.
    public static void initStaticParts() {
        Factory factory;
        collectStaticPart = (factory = new Factory("RalviVioDetailPresenter.java", TopicDetailPresenter.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoCheckCollect", "com.dalbera.android.presenter.game.topic.RalviVioDetailPresenter",
                "boolean", "isFollow", "", "void"), 71);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compilationId = savedInstanceState.getString("_id");
    }

    @Override
    public void onStart() {
        // super.onStart is not called here; one detail request supplies the header, the first
        // games and the liked state.
        TopicDetailRequest request = new TopicDetailRequest();
        request.setCompilationId(compilationId);
        startRequest(
                request,
                new RequestCallback<CompilationsDetailData>() {
                    @Override
                    public void onSuccess(ResultBean<CompilationsDetailData> result) {
                        super.onSuccess(result);
                        view.showCompilation(result.data.compilation.data);
                        // The first games go through the same pageCallback that loadPage uses.
                        pageCallback.onSuccess(result.data.compilationGames);
                        if (DataUtils.isValid(result.data.liked)) {
                            // The followed state is applied through postDelayed with 500, and only
                            // when DataUtils.isValid accepts the liked value.
                            postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            view.setFollowed(result.data.liked.data);
                                        }
                                    },
                                    500);
                        }
                    }

                    @Override
                    public void onError(ResultBean<CompilationsDetailData> result) {
                        super.onError(result);
                        // The list callback also receives a failure, with an empty ResultBean, so
                        // the list path sees the error too.
                        pageCallback.onError(new ResultBean<>());
                    }
                });
    }

    @Override
    public void loadPage(int page) {
        CompilationsPageRequest request = new CompilationsPageRequest();
        request.setCompilationId(compilationId);
        request.setPage(page);
        startRequest(request, pageCallback);
    }

    // Runs the collect request only after the login check aspect lets it proceed.
    @CheckLogin
    public void collect(boolean collected) {
        try {
            // The join point carries the boxed flag as its argument. The state array must keep the
            // order presenter, flag, join point, because CollectInvocation reads those slots by
            // index.
            JoinPoint joinPoint = Factory.makeJP(collectStaticPart, this, this, Conversions.booleanObject(collected));
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, Conversions.booleanObject(collected), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CollectInvocation(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = collectAnnotation;
            // Found by reflection once, then cached. Renaming collect or changing its parameter breaks
            // this lookup.
            if (annotation == null) {
                annotation = TopicDetailPresenter.class.getDeclaredMethod("collect", boolean.class).getAnnotation(CheckLogin.class);
                collectAnnotation = annotation;
            }
            // Proceeding through the join point runs CollectInvocation.run, which calls
            // collectCompilation with the presenter and flag from the state array.
            aspect.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable thrown) {
            // Any throwable from the aspect is rethrown as is, checked ones included, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause; the return
     * type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds a share bean with no topic data passed in and opens the share navigator on the
     * activity.
     */
    public void shareTopic() {
        GameShareBean shareBean = GameShareBean.build();
        Navigator.share(activity, shareBean);
    }

    /**
     * collected is the state before the call: true sends a cancel to
     * "compilations/cancel/collect", false sends a collect to "compilations/collect". The same
     * flag goes to FollowCallback, which uses it to pick the resulting state and messages.
     */
    public static final void collectCompilation(TopicDetailPresenter presenter, boolean collected, JoinPoint joinPoint) {
        TopicFollowRequest request = new TopicFollowRequest();
        if (collected) {
            request.setUrl("compilations/cancel/collect");
        } else {
            request.setUrl("compilations/collect");
        }
        request.setCompilationId(presenter.compilationId);
        presenter.startRequest(request, new FollowCallback(presenter, collected));
    }

    public static class FollowCallback extends RequestCallback<Boolean> {

        private final TopicDetailPresenter presenter;
        /**
         * The followed state before the request, not the state being asked for.
         */
        private final boolean follow;

        public FollowCallback(TopicDetailPresenter presenter, boolean follow) {
            this.presenter = presenter;
            this.follow = follow;
        }

        @Override
        public void onSuccess(ResultBean<Boolean> result) {
            super.onSuccess(result);
            // Success flips the previous state: follow true gives nextFollowed false, so the view
            // shows unfollowed and the cancel-success toast appears.
            boolean nextFollowed = !follow;
            presenter.view.setFollowed(nextFollowed);
            if (nextFollowed) {
                EventTracker.getInstance().showToast(R.string.playmods_toast_game_topic_follow_suc);
            } else {
                EventTracker.getInstance()
                        .showToast(R.string.playmods_toast_game_topic_follow_cancel_suc);
            }
            // CompilationManager records the new state under this compilation id.
            CompilationManager.getInstance().setItemSelected(presenter.compilationId, nextFollowed);
        }

        @Override
        public void onError(ResultBean<Boolean> result) {
            // On error the view keeps its state and only the toast differs: cancel-fail when the
            // topic was followed, follow-fail otherwise.
            if (follow) {
                EventTracker.getInstance()
                        .showToast(R.string.playmods_toast_game_topic_follow_cancel_fail);
            } else {
                EventTracker.getInstance().showToast(R.string.playmods_toast_game_topic_follow_fail);
            }
        }

    }

}
