/*
 * Holds a TextView as a read-only property and adds no behavior.
 */
package textsupport

import android.widget.TextView

class TextViewHelper(val view: TextView)
