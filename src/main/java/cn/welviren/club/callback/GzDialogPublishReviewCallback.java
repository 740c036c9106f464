/*
 * Single no-argument notification, onPublished, carrying no result data.
 */
package cn.welviren.club.callback;

public interface GzDialogPublishReviewCallback {

    void onPublished();

}
