/*
 * Marks methods with an optional permission string and numeric code, retained at runtime so
 * reflection can read them.
 */
package telvotra.net.pdf.Interface;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
//注解只能放在方法上面
@Target(ElementType.METHOD)
public @interface NeedPerMission {
    String value() default "";
    int code() default 0;
}
