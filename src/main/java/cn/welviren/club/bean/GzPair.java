/*
 * A mutable pair whose public first and second fields can be reassigned, with equality and hashing
 * based on both values.
 */
package cn.welviren.club.bean;

import android.annotation.TargetApi;

import java.util.Objects;

/**
 * 通用的二元组
 *
 * @param <F>
 * @param <S>
 */
public class GzPair<F, S> {
    public F first;
    public S second;

    public GzPair() {
    }

    public static <A, B> GzPair<A, B> create(A first, B second) {
        return new GzPair<>(first, second);
    }

    public GzPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * API 19 is where java.util.Objects became available on Android. Objects.equals treats two
     * nulls as equal.
     */
    @TargetApi(19)
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GzPair)) return false;
        GzPair p = (GzPair) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // Null parts count as 0, and the XOR makes (a, b) and (b, a) hash alike.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode());
    }
}
