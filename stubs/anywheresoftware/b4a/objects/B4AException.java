// Stand-in for the B4A runtime's B4AException (replacement written for this project): wraps an uncaught
// exception for a service's application_error sub.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
}
