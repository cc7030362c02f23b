/*
 * Game list fragment for collected games that reports isShowDel as true and names itself
 * "UserGameCollectFragment". Deleting an item only asks the presenter to cancel that game's
 * collection. The list shrinks in onGameFollowChange, which drops the matching entry and then
 * refreshes the adapter and the empty state.
 */
package com.dalbera.android.fragment.user;

import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.fragment.game.GameListFragment;

import common.app.android.listener.game.OnGameFollowListener;
import common.app.android.presenter.user.UserGameCollectPresenter;

import ui.binding.layout.GameListBinding;

public class UserGameCollectFragment extends GameListFragment<UserGameCollectPresenter, GameListBinding> implements OnGameFollowListener
{
    @Override
    public void onGameFollowChange(String id)
    {
        for (GameInfoAndTagBean gameInfoAndTagBean : mBeans)
        {
            // Game ids are compared as strings, ignoring case, so a numeric id of 42 matches "42".
            if (String.valueOf(gameInfoAndTagBean.getGame().id).equalsIgnoreCase(id))
            {
                mBeans.remove(gameInfoAndTagBean);
                mAdapter.notifyDataSetChanged();
                showNoDataOrHide();
                // Leaves the loop right after the removal, so the iterator is never advanced over
                // the changed list and at most one entry is removed.
                break;
            }
        }
    }

    @Override
    public boolean isShowDel()
    {
        return true;
    }


    @Override
    public String getName()
    {
        return "UserGameCollectFragment";
    }

    @Override
    public void onItemDel(GameInfoAndTagBean bean)
    {
        // mBeans is not changed here; in this class only onGameFollowChange removes entries.
        mIPresenterImp.cancelGameCollect(String.valueOf(bean.getGame().id));
    }
}
