/*
 * Click listener for one tag that routes each click through ViewClickAspect before the item
 * callback runs. onClick builds a join point from the static signature, wraps it with the
 * arguments in a TagsViewInvoker and hands it to aroundClick. handleClick then calls the callback
 * with the stored position and tag.
 */
package com.dalbera.android.widget.game.detail;

import android.view.View;

import com.dalbera.lib.bean.game.GameTagInfo;

import app.aspect.ViewClickAspect;
import app.manager.BaseManager;
import app.widget.flow.ItemTagLayout;
import app.widget.game.detail.TagsViewInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>Description: 标签监听</p>
 */
public class TagClickListener implements View.OnClickListener {

    // 父视图
    public final GameDetailTagsView tagsView;
    // 回调
    public final ItemTagLayout.OnItemClickListener callback;
    // 序号
    public final int position;
    // 标签信息
    public final GameTagInfo tagInfo;

    public TagClickListener(GameDetailTagsView tagsView, ItemTagLayout.OnItemClickListener callback, int position, GameTagInfo tagInfo) {
        this.tagsView = tagsView;
        this.callback = callback;
        this.position = position;
        this.tagInfo = tagInfo;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // 交给切面处理，由闭包回调 handleClick
            aspect.aroundClick(new TagsViewInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static {
        // Runs once when the class loads, so onClickSignature is set before any onClick builds a
        // join point.
        initSignature();
    }

    public static JoinPoint.StaticPart onClickSignature;

    public static void initSignature() {
        Factory factory = new Factory("GameDetailTagsView.java", TagClickListener.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.detail.GameDetailTagsView$1", "android.view.View", "v", "", "void"), 37);
    }

    public static final void handleClick(TagClickListener _this, View v, JoinPoint joinPoint) throws NoSuchMethodException {
        // handleClick is static and takes the listener as _this, so the invoker can call it with
        // the argument array that onClick built.
        if (BaseManager.isValid(_this.callback)) {
            _this.callback.onItemClick(_this.position, _this.tagInfo);
        }
    }

    /**
     * Because T is erased, any Throwable, checked or not, is rethrown unchanged; the declared
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
