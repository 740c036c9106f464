// Replacement for RxPermissions (com.luck.picture.lib.permissions.RxPermissionsFragment): a headless
// fragment that asks Android for permissions and hands each answer to its subject.
package com.luck.picture.lib.permissions;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

/**
 * Unlike RxPermissions' fragment, this one does not mark itself retained, so a configuration
 * change can leave its waiting subjects unanswered.
 */
public class RxPermissionsFragment extends Fragment {
    static final int REQUEST_CODE = 42;
    final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) return;
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> s = subjects.remove(permissions[i]);
            if (s == null) continue;
            boolean granted = i < grantResults.length && grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED;
            boolean rationale = !granted && shouldShowRequestPermissionRationale(permissions[i]);
            s.onNext(new Permission(permissions[i], granted, rationale));
            s.onComplete();
        }
    }
}
