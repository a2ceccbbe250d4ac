package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert;

/**
 * ユーザーへの通知設定<p>
 * success == 読取成功時<p>
 * ocrAlert == OCRアラート時<p>
 * error == エラー時<p>
 * dataSend == データ送信時<p>
 */
public class UserFeedback {
    /** 読取成功時の通知と画像出力 */
    public final Success success = new Success();
    /** OCRアラート時の通知 */
    public final OcrAlert ocrAlert = new OcrAlert();
    /** エラー時の通知 */
    public final FeedbackParams error = new FeedbackParams();
    /** データ送信時の通知 */
    public final FeedbackParams dataSend = new FeedbackParams();

    /** 読取成功時の通知。画像出力の設定を持つ */
    public static class Success extends FeedbackParams {
        /** 画像出力 */
        public final ImageOutput image = new ImageOutput();
    }
}
