package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput;

/**
 * データ出力設定<p>
 * KeyStrokeOutput == キーストローク出力<p>
 * Collection == 収集したコードの出力<p>
 * IntentOutput == Intent出力<p>
 */
public class DataOutput {
    /** キーストローク出力 */
    public final KeyStrokeOutput keyStrokeOutput = new KeyStrokeOutput();
    /** 収集したコードの出力 */
    public final Collection collection = new Collection();
    /** Intent出力 */
    public final IntentOutput intentOutput = new IntentOutput();
}
