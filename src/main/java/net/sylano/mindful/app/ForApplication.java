/*
 * Qualifier that marks a Context binding as the application; runtime retention keeps it readable
 * while the app runs.
 */
package net.sylano.mindful.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
