/*
 * Selects one feedback type when its item view is tapped. onRequestTypeSuc creates one instance
 * per type, fixing the item binding and FeedbackTypeBean that instance will select. The tap is
 * routed through ViewClickAspect with a join point built from the shared static part.
 * selectTypeItem_aroundBody0 then hands the pair to the fragment's selectAppSettingItemType.
 */
package com.dalbera.plugin.user.fragment.feedback;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.dalbera.plugin.user.bean.feedback.FeedbackTypeBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import ken.android.binding.AppFeedbackTypeItemBinding;

public class TypeItemClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;

    public final AppFeedbackFragment fragment;
    /**
     * The stored binding is what selectAppSettingItemType compares with equals to skip reselecting
     * the current type.
     */
    public final AppFeedbackTypeItemBinding itemBinding;
    public final FeedbackTypeBean typeBean;

    static {
        initStaticPart();
    }

    public TypeItemClickListener(AppFeedbackFragment fragment,
                                 AppFeedbackTypeItemBinding itemViewBinding,
                                 FeedbackTypeBean typeBean) {
        this.fragment = fragment;
        this.itemBinding = itemViewBinding;
        this.typeBean = typeBean;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the aspect's around advice.
            ViewClickAspect.aspectOf().aroundClick(new TypeItemClickClosure(new Object[]{this, v,
                                                  Factory.makeJP(onClickStaticPart, this, this, v)})
                                .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Describes onClick as a method-execution join point taking one View v and returning void.
     */
    public static void initStaticPart() {
        Factory factory = new Factory("AppFeedbackFragment.java",
                TypeItemClickListener.class
        );
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.dalbera.plugin.user.fragment.feedback" +
                        ".AppFeedbackFragment$6", "android.view" +
                        ".View",
                "v", "", "void"
        ), 187);
    }

    /**
     * Only the stored pair is used; the tapped view and the join point are ignored.
     */
    public static final void selectTypeItem_aroundBody0(TypeItemClickListener typeItemClickListener,
                                                        View view, JoinPoint joinPoint) {
        typeItemClickListener.fragment.selectAppSettingItemType(typeItemClickListener.itemBinding,
                                                                 typeItemClickListener.typeBean
        );
    }

    /**
     * Any Throwable, checked or not, is rethrown unwrapped because the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
