package com.telnonix.kaoyan.education.widget.utils;

import java.lang.annotation.Documented;

/**
 * Annotation used to denote that the given Java method should be exposed to JavaScript contexts.
 *
 */
@Documented
public @interface JavaScriptInterface
{
}
