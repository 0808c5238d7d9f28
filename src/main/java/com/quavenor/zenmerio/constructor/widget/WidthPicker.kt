package com.quavenor.zenmerio.constructor.widget

/** The picker of a line width in the indicator settings. */
class WidthPicker {
    /** What the picker tells about the width picked; its users call none of its members. */
    interface Callback
}
