package net.moyokoo.diooto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.config.DiootoConfig;

/**
 * Replacement for diooto's Diooto (net.moyokoo.diooto.Diooto, not served; here under the shortened
 * names its caller uses), a full-screen image preview: l() (start) opens a dialog that pages
 * through the urls from the given position; a tap closes it. The origin views are kept but the
 * replacement opens without diooto's zoom from them, and shows photos for either type.
 * o/n = urls, m = type, g = position, p/q = origin views, e = immersive, b = fullscreen,
 * f = the listener that gets each image view before it shows.
 */
public class a {

    /**
     * onLoadPhotoBeforeShowBigImage: gets each page's image view before its image shows.
     */
    public interface b {
        void loadView(SketchImageView imageView, int position);
    }

    private final Context context;
    private String[] urls = new String[0];
    private int type = DiootoConfig.i;
    private int position;
    private boolean immersive;
    private boolean fullscreen = true;
    private b listener;
    private View originView;
    private RecyclerView originList;
    private int originViewId;
    private Dialog dialog;

    public a(Context context) {
        this.context = context;
    }

    public a o(String[] urls) {
        this.urls = urls == null ? new String[0] : urls;
        return this;
    }

    public a n(String url) {
        this.urls = url == null ? new String[0] : new String[]{url};
        return this;
    }

    public a m(int type) {
        this.type = type;
        return this;
    }

    public a g(int position) {
        this.position = position;
        return this;
    }

    public a p(View view) {
        this.originView = view;
        return this;
    }

    public a q(RecyclerView recyclerView, int viewId) {
        this.originList = recyclerView;
        this.originViewId = viewId;
        return this;
    }

    public a e(boolean immersive) {
        this.immersive = immersive;
        return this;
    }

    public a b(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public a f(b listener) {
        this.listener = listener;
        return this;
    }

    /**
     * start: opens the preview (nothing to show with no url).
     */
    public void l() {
        if (urls.length == 0) {
            return;
        }
        dialog = new Dialog(context, fullscreen ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        RecyclerView pager = new RecyclerView(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new Pages());
        pager.scrollToPosition(Math.max(0, Math.min(position, urls.length - 1)));
        dialog.setContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (immersive && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
    }

    private class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SketchImageView image = new SketchImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(SketchImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
            SketchImageView image = (SketchImageView) holder.itemView;
            if (listener != null) {
                listener.loadView(image, pos);
            }
            image.displayImage(urls[pos]);
        }

        @Override
        public int getItemCount() {
            return urls.length;
        }
    }
}
