/*
 * Maps each TransferDrawable.TransferDirection ordinal to a fixed case number: LTR is 1, RTL is 2,
 * TTB is 3 and BTT is 4. The array is sized from values() when the class loads, and any slot left
 * at 0 matches none of these numbers. Each store catches NoSuchFieldError, so a constant missing
 * at runtime leaves its slot at 0 and class setup does not fail.
 */
package app.widget.event;

import com.velbeno.drabelia.widget.TransferDrawable;

public class TransferDirectionSwitchMap {
    public static final int[] $SwitchMap$com$velbeno$drabelia$widget$TransferDrawable$TransferDirection = new int[TransferDrawable.TransferDirection.values().length];

    static {
        try {
            $SwitchMap$com$velbeno$drabelia$widget$TransferDrawable$TransferDirection[TransferDrawable.TransferDirection.LTR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$velbeno$drabelia$widget$TransferDrawable$TransferDirection[TransferDrawable.TransferDirection.RTL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$velbeno$drabelia$widget$TransferDrawable$TransferDirection[TransferDrawable.TransferDirection.TTB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$velbeno$drabelia$widget$TransferDrawable$TransferDirection[TransferDrawable.TransferDirection.BTT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
