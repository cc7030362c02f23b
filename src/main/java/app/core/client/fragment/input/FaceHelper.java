package app.core.client.fragment.input;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.callback.PhotoCallback;
import app.core.client.contract.game.comment.FaceCallback;
import app.crypto.ImageLoader;
import app.navigate.ManagerModuleUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.playmods.R;

/**
 * Picture panel of a comment input: up to {@link #MAX_COUNT} picked pictures, then an "add" slot.
 * Tapping the add slot (or a picture) asks the page for the picker; the picker's choice replaces
 * the selection. {@link #getSelectedFaces()} gives the paths to post.
 */
public class FaceHelper extends Fragment {

    public static final int MAX_COUNT = 3;

    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FaceCallback callback;
    public LinearLayout slots;

    /**
     * Starts with no picture.
     */
    public void init() {
        selectedPaths.clear();
        showSlots();
    }

    public void attachFragment(FaceCallback callback) {
        this.callback = callback;
    }

    /**
     * Paths of the picked pictures, in slot order.
     */
    public ArrayList<String> getSelectedFaces() {
        return selectedPaths;
    }

    /**
     * Opens the photo picker with the current selection; its choice comes back through a binder,
     * since the picker may run in another process.
     */
    public void requestPicture() {
        if (getActivity() == null) {
            return;
        }
        ManagerModuleUtils.o(getActivity(), new ArrayList<>(selectedPaths), MAX_COUNT, new PhotoCallback.Stub() {
            @Override
            public void onSelected(List<String> paths) {
                final List<String> copy = new ArrayList<>(paths);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        selectedPaths.clear();
                        selectedPaths.addAll(copy.subList(0, Math.min(copy.size(), MAX_COUNT)));
                        showSlots();
                    }
                });
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_picture_layout, container, false);
        slots = view.findViewById(R.id.fragment_comment_picture_slots);
        for (int i = 0; i < slots.getChildCount(); i++) {
            slots.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onPictureRequested();
                    }
                }
            });
        }
        showSlots();
        return view;
    }

    /**
     * Slots before the count show pictures, the next one is the add button and the rest are
     * hidden. With three pictures there is no add slot.
     */
    public void showSlots() {
        if (slots == null) {
            return;
        }
        int count = Math.min(selectedPaths.size(), slots.getChildCount());
        for (int i = 0; i < slots.getChildCount(); i++) {
            ImageView slot = (ImageView) slots.getChildAt(i);
            if (i < count) {
                slot.setVisibility(View.VISIBLE);
                slot.setScaleType(ImageView.ScaleType.CENTER_CROP);
                new ImageLoader.Builder().setContext(slot.getContext()).setFile(new File(selectedPaths.get(i))).setImageView(slot).load();
            } else if (i == count) {
                slot.setVisibility(View.VISIBLE);
                slot.setScaleType(ImageView.ScaleType.CENTER);
                slot.setImageResource(android.R.drawable.ic_input_add);
            } else {
                slot.setImageDrawable(null);
                slot.setVisibility(View.INVISIBLE);
            }
        }
    }
}
