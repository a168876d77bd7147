// Stand-in for android-otpview-pinview's completion listener (see OtpView).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
