/*
 * Holds the picker arguments stored by ManagerModuleUtils.o and, when PermissionAspect proceeds,
 * passes them on to startPictureSelectActivity.
 */
package app.navigate;

import android.content.Context;

import app.callback.PhotoCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.ArrayList;

public class PictureSelectCall extends AroundClosure {
    public PictureSelectCall(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] retain) {
        Object[] args = state;
        // The slot order must match the array built in o; slot 2 is unboxed back to int.
        ManagerModuleUtils.startPictureSelectActivity((Context) args[0], (ArrayList<String>) args[1], Conversions.intValue(args[2]), (PhotoCallback) args[3], (JoinPoint) args[4]);
        return null;
    }
}
