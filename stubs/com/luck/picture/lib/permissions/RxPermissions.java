// Replacement for RxPermissions (com.luck.picture.lib.permissions.RxPermissions, the package the
// app imports it from; PictureSelector v2.7.3-rc10 no longer has it), over Android's permission
// API: granted permissions answer at once; the others are asked for through a headless fragment
// of the FragmentActivity and answer when Android does.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context context;

    public RxPermissions(Context context) { this.context = context; }

    public RxPermissions(Activity activity) { this.context = activity; }

    public RxPermissions(Fragment fragment) { this.context = fragment.getActivity(); }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Always false in this stub, whereas RxPermissions asks whether system policy revoked the
     * permission on Android 6 and later.
     */
    public boolean isRevoked(String permission) { return false; }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) if (!p.granted) return false;
            return !list.isEmpty();
        }).toObservable();
    }

    /** One answer for each permission. */
    public Observable<Permission> requestEach(final String... permissions) {
        // Unlike RxPermissions, which asks only once the result is subscribed, this stub asks
        // Android as soon as requestEach is called, even if nothing ever subscribes.
        if (permissions == null || permissions.length == 0)
            return Observable.error(new IllegalArgumentException(TAG + ".requestEach requires at least one permission"));
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String p : permissions) {
            if (isGranted(p)) {
                answers.add(Observable.just(new Permission(p, true, false)));
                continue;
            }
            if (fragment == null) fragment = fragment();
            // When the context leads to no FragmentActivity, the permission is answered as denied
            // with no rationale, while RxPermissions can only be built from a FragmentActivity or
            // a Fragment.
            if (fragment == null) {
                answers.add(Observable.just(new Permission(p, false, false)));
                continue;
            }
            PublishSubject<Permission> s = fragment.subjects.get(p);
            if (s == null) {
                s = PublishSubject.create();
                fragment.subjects.put(p, s);
                ask.add(p);
            }
            answers.add(s);
        }
        if (!ask.isEmpty()) fragment.requestPermissions(ask.toArray(new String[0]), RxPermissionsFragment.REQUEST_CODE);
        return Observable.concat(answers);
    }

    private RxPermissionsFragment fragment() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof FragmentActivity)) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof FragmentActivity)) return null;
        FragmentManager fm = ((FragmentActivity) c).getSupportFragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }
}
