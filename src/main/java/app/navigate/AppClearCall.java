/*
 * Wraps the context and join point that SettingModuleUtils.m builds so that, when PermissionAspect
 * proceeds, startAppClearActivity runs with them.
 */
package app.navigate;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppClearCall extends AroundClosure {
    public AppClearCall(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] retain) {
        Object[] args = state;
        SettingModuleUtils.startAppClearActivity((Context) args[0], (JoinPoint) args[1]);
        return null;
    }
}
