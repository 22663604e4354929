// Stand-in for Google Mobile Ads' rewarded video listener: a plain stand-in.
package com.google.android.gms.ads.reward;

public interface c {
    /** The user earned the reward. */
    void a(a reward);

    /** Loading failed with the given error code. */
    void c(int errorCode);

    /** Loaded. */
    void d();

    /** Opened. */
    void e();

    /** Started playing. */
    void f();

    /** Closed. */
    void g();

    /** The user left the application. */
    void h();

    /** Played to its end. */
    void i();
}
