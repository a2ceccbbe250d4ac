package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

/**
 * スキャンパラメータ<p>
 * Trigger == トリガー設定<p>
 * Target == ターゲット設定<p>
 * Collection == 収集設定<p>
 * Decoder == デコーダー設定<p>
 */
public class ScanParams {
    /** トリガー設定 */
    public final Trigger trigger = new Trigger();
    /** ターゲット設定 */
    public final Target target = new Target();
    /** 収集設定 */
    public final Collection collection = new Collection();
    /** デコーダー設定 */
    public final Decoder decoder = new Decoder();
}
