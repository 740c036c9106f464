/*
 * An EditText with no added behaviour: its three constructors pass straight to EditText, and the
 * two-argument form lets it be inflated from XML layouts.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class GzEditText extends EditText
{

    private static final String TAG = "GzEditText";


    public GzEditText(Context context)
    {
        super(context);
    }

    public GzEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GzEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }


}
