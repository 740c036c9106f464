/*
 * Base presenter that holds a view of type T, which must be an Activity or a Fragment. attach
 * derives a Context and the view's simple class name from that view, then tags the subclass's
 * model with the name. attach must run before context or getClzName are used. destroyView clears
 * only the view reference, not the context.
 */
package cn.welviren.club.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public abstract class BasePresenter<T> {

    public Context context;
    private T mvpView;

    private String clzName;

    public void attach(T t) {
        mvpView = t;
        if (t instanceof Activity) {
            context = (Context) t;
            clzName = t.getClass().getSimpleName();
        } else if (t instanceof Fragment) {
            // getActivity() can be null for a detached fragment. In that case the model is left
            // untagged.
            context = ((Fragment) t).getActivity();
            clzName = t.getClass().getSimpleName();
        } else {
            // Thrown after mvpView has already been assigned.
            throw new IllegalStateException("The MvpView is not child of [Context]");
        }
        if (context != null) {
            BaseModel model = getModel4Tag();
            if (model != null) {
                model.attachTag(clzName);
            }
        }
    }

    public String getClzName() {
        return clzName;
    }

    public void destroyView() {
        mvpView = null;
    }

    public T getMvpView() {
        return mvpView;
    }

    /**
     * Subclasses supply their model here and may return null to skip tagging.
     */
    public abstract BaseModel getModel4Tag();

    /**
     * The Gson type of the response class asked for. A type variable is erased at run time, so the
     * class is handed in.
     */
    public <S> Type typeP(Class<S> clz) {
        return TypeToken.get(clz).getType();
    }

}
