package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import net.playmods.R;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import app.callback.ItemClickListener;
import app.callback.TypeCallback;
import app.crypto.CacheManager;
import app.net.util.TypeResolver;
import app.ui.item.FragmentBinding;

/**
 * The app's dialog. A subclass that names a binding class as its type argument gets that binding
 * inflated as its content ({@link #binding}) and fills it in {@link #initViews(View)}; a dialog
 * without one shows the message layout: title, message and the negative and positive buttons,
 * which call {@link #onCancel(View)} and {@link #onConfirm(View)}.
 * <p>
 * The cancelable and canceledOnTouchOutside fields may be set before the dialog is first shown.
 * Shown through {@link #showDialog()}, the dialog is kept by CacheManager under its Activity.
 */
public class BaseDialog<VB extends FragmentBinding> extends Dialog {

    public Context context;
    public LayoutInflater inflater;
    public VB binding;
    public View rootView;

    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
    /**
     * Told after the positive or the negative button closed the dialog.
     */
    public ItemClickListener positiveListener;
    public ItemClickListener negativeListener;

    public TextView titleView;
    public TextView messageView;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = createContentView();
        setContentView(rootView);
        super.setCancelable(cancelable);
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        try {
            onViewBound(rootView);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The binding's view when the dialog has a binding, else {@link #getLayoutId()}.
     */
    public View createContentView() {
        binding = newBinding(getClass());
        if (binding != null) {
            return binding.inflate(inflater).getView();
        }
        return inflater.inflate(getLayoutId(), null);
    }

    /**
     * The layout of a dialog without a binding.
     */
    public int getLayoutId() {
        return R.layout.dialog_notice;
    }

    /**
     * The content view exists; the default fills it in through {@link #initViews(View)}.
     */
    public void onViewBound(View rootView) throws NoSuchMethodException {
        initViews(rootView);
    }

    /**
     * Fills the message layout; a dialog with its own binding overrides it.
     */
    public void initViews(View rootView) {
        bindHeader(rootView.findViewById(R.id.dialog_notice_title));
        bindContent(rootView.findViewById(R.id.dialog_notice_message));
        TextView negative = rootView.findViewById(R.id.dialog_notice_negative);
        if (negative != null) {
            if (!TextUtils.isEmpty(negativeText)) negative.setText(negativeText);
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancel(v);
                }
            });
        }
        TextView positive = rootView.findViewById(R.id.dialog_notice_positive);
        if (positive != null) {
            if (!TextUtils.isEmpty(positiveText)) positive.setText(positiveText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onConfirm(v);
                    } catch (NoSuchMethodException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
    }

    /**
     * Shows the title in the header view (a TextView), or hides it when there is no title.
     */
    public void bindHeader(View header) {
        if (header instanceof TextView) {
            titleView = (TextView) header;
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows the message in the content view (a TextView).
     */
    public void bindContent(View content) {
        if (content instanceof TextView) {
            messageView = (TextView) content;
            if (message != null) {
                messageView.setText(message);
            }
        }
    }

    /**
     * The positive button; closes the dialog and tells the positive listener.
     */
    public void onConfirm(View view) throws NoSuchMethodException {
        dismiss();
        if (positiveListener != null) {
            positiveListener.onItemClick(view, this);
        }
    }

    /**
     * The negative button; closes the dialog and tells the negative listener.
     */
    public void onCancel(View view) {
        dismiss();
        if (negativeListener != null) {
            negativeListener.onItemClick(view, this);
        }
    }

    /**
     * Sets the listener of the positive button.
     */
    public BaseDialog<VB> setListener(ItemClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    /**
     * 85 % of the screen width.
     */
    public int getDialogWidth() {
        return (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(context.getString(titleId));
    }

    public BaseDialog<VB> setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
        return this;
    }

    public BaseDialog<VB> setMessage(int resId) {
        return setMessage(context.getString(resId));
    }

    @Override
    public void setCancelable(boolean flag) {
        cancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Shows the dialog and keeps it under its Activity in CacheManager.
     */
    public void showDialog() {
        CacheManager.getInstance().showDialog(context, this);
    }

    /**
     * A new instance of the concrete binding class that the owner's class hierarchy names as a type
     * argument (the one nearest to the owner), or null when it names none.
     */
    @SuppressWarnings("unchecked")
    public static <B extends FragmentBinding> B newBinding(Class<?> owner) {
        final Class<?>[] found = new Class<?>[1];
        TypeResolver.resolve(owner, new TypeCallback() {
            @Override
            public void onTypeResolved(Type type) {
                Class<?> c = (Class<?>) type;
                if (FragmentBinding.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
                    found[0] = c;
                }
            }
        });
        if (found[0] == null) {
            return null;
        }
        try {
            java.lang.reflect.Constructor<?> constructor = found[0].getDeclaredConstructor();
            constructor.setAccessible(true);
            return (B) constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + found[0].getName(), e);
        }
    }
}
