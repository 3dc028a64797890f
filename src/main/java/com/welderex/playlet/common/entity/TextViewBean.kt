/*
 * Pairs a plain title with a Compose AnnotatedString, and the class implements
 * java.io.Serializable.
 */
package com.welderex.playlet.common.entity

import androidx.compose.ui.text.AnnotatedString
import java.io.Serializable

data class TextViewBean(
    val title: String,
    val annotatedString: AnnotatedString
) : Serializable
