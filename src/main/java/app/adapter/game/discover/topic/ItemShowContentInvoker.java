/*
 * Closure for GameDiscoverItemHolder's item-click advice: state holds the holder, view, boxed
 * position, game bean and join point, and run unboxes the position and passes them all to
 * trackItemClick.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemShowContentInvoker extends AroundClosure {
    public ItemShowContentInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GameDiscoverItemHolder.trackItemClick((GameDiscoverItemHolder) this.state[0], (View) this.state[1], Conversions.intValue(this.state[2]), (GameInfoAndTagBean) this.state[3], (JoinPoint) this.state[4]);
        return null;
    }
}
