/*
 * Closure that unpacks the five-slot state built in onItemClick, unboxes the position with
 * Conversions.intValue and calls onItemClickBody. The array passed to run is ignored, and run
 * always returns null.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TopicItemClickInvoker extends AroundClosure {

    public TopicItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] jointPoint) {
        final Object[] args = this.state;
        GameDiscoverTopicHolder.onItemClickBody((GameDiscoverTopicHolder) args[0], (View) args[1], Conversions.intValue(args[2]), (CompilationsItem) args[3], (JoinPoint) args[4]);
        return null;
    }
}
