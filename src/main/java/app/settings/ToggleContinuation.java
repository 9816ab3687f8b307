/*
 * Coroutine lambda that either triggers an update check or maps a Boolean, with kind picking the
 * behaviour. Each invoke builds a fresh copy through create, with the Boolean carried in enabled,
 * and runs invokeSuspend on that copy. Kind 0 receives a CoroutineScope, copies its own enabled
 * flag and asks AerialUpdater for a check when the flag is set. Kinds 1 to 9 return the given
 * flag, inverted for kinds 5 and 9.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import result.ResultKt;
import updates.AerialUpdater;

public final class ToggleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Also steers create: any kind above 8 yields a copy of kind 9, whose invokeSuspend negates the
    * flag.
    */
   public final int kind;
   /**
    * Set by the kind 0 constructor or by create; the arity constructor leaves it false until
    * create fills it.
    */
   public boolean enabled;

   public ToggleContinuation(int arity, Continuation continuation, int kind) {
      super(arity, continuation);
      this.kind = kind;
   }

   /**
    * Kind 0 constructor: the flag captured here is copied into each new run, since kind 0 ignores
    * the value passed to create.
    */
   public ToggleContinuation(boolean enabled, Continuation continuation) {
      super(2, continuation);
      this.kind = 0;
      this.enabled = enabled;
   }

   /**
    * first is the scope for kind 0 and the Boolean for the other kinds; second is the caller's
    * continuation.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      switch(kind) {
         case 0: {
            CoroutineScope scope = (CoroutineScope)first;
            ToggleContinuation next = (ToggleContinuation)create((Continuation)second, scope);
            Unit unit = Unit.INSTANCE;
            // The returned value is ignored here and Unit is returned instead.
            next.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            Boolean flag = (Boolean)first;
            return ((ToggleContinuation)create((Continuation)second, flag)).invokeSuspend(Unit.INSTANCE);
         }
         case 2: {
            Boolean flag = (Boolean)first;
            return ((ToggleContinuation)create((Continuation)second, flag)).invokeSuspend(Unit.INSTANCE);
         }
         case 3: {
            Boolean flag = (Boolean)first;
            return ((ToggleContinuation)create((Continuation)second, flag)).invokeSuspend(Unit.INSTANCE);
         }
         case 4: {
            Boolean flag = (Boolean)first;
            return ((ToggleContinuation)create((Continuation)second, flag)).invokeSuspend(Unit.INSTANCE);
         }
         case 5: {
            Boolean flag = (Boolean)first;
            return ((ToggleContinuation)create((Continuation)second, flag)).invokeSuspend(Unit.INSTANCE);
         }
         case 6: {
            Boolean flag = (Boolean)first;
            return ((ToggleContinuation)create((Continuation)second, flag)).invokeSuspend(Unit.INSTANCE);
         }
         case 7: {
            Boolean flag = (Boolean)first;
            return ((ToggleContinuation)create((Continuation)second, flag)).invokeSuspend(Unit.INSTANCE);
         }
         case 8: {
            Boolean flag = (Boolean)first;
            return ((ToggleContinuation)create((Continuation)second, flag)).invokeSuspend(Unit.INSTANCE);
         }
         default: {
            Boolean flag = (Boolean)first;
            return ((ToggleContinuation)create((Continuation)second, flag)).invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   /**
    * Bridges the (value, completion) order of the coroutine base class to the overload below.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return create(completion, value);
   }

   /**
    * Every branch returns a new instance. Kind 0 copies this instance's enabled and ignores value,
    * kinds 1 to 8 keep their kind and take enabled from value (which must be a Boolean), and any
    * other kind builds kind 9.
    */
   public final Continuation create(Continuation continuation, Object value) {
      switch(kind) {
         case 0:
            return new ToggleContinuation(enabled, continuation);
         case 1: {
            ToggleContinuation next = new ToggleContinuation(2, continuation, 1);
            next.enabled = (Boolean)value;
            return next;
         }
         case 2: {
            ToggleContinuation next = new ToggleContinuation(2, continuation, 2);
            next.enabled = (Boolean)value;
            return next;
         }
         case 3: {
            ToggleContinuation next = new ToggleContinuation(2, continuation, 3);
            next.enabled = (Boolean)value;
            return next;
         }
         case 4: {
            ToggleContinuation next = new ToggleContinuation(2, continuation, 4);
            next.enabled = (Boolean)value;
            return next;
         }
         case 5: {
            ToggleContinuation next = new ToggleContinuation(2, continuation, 5);
            next.enabled = (Boolean)value;
            return next;
         }
         case 6: {
            ToggleContinuation next = new ToggleContinuation(2, continuation, 6);
            next.enabled = (Boolean)value;
            return next;
         }
         case 7: {
            ToggleContinuation next = new ToggleContinuation(2, continuation, 7);
            next.enabled = (Boolean)value;
            return next;
         }
         case 8: {
            ToggleContinuation next = new ToggleContinuation(2, continuation, 8);
            next.enabled = (Boolean)value;
            return next;
         }
         default: {
            ToggleContinuation next = new ToggleContinuation(2, continuation, 9);
            next.enabled = (Boolean)value;
            return next;
         }
      }
   }

   /**
    * throwOnFailure rethrows when result carries a failure, so a failed resume never yields a
    * flag. Example: a kind 5 copy created with true returns false, while a kind 3 copy returns
    * true.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      switch(kind) {
         case 0:
            ResultKt.throwOnFailure(result);
            // requestCheck runs only when enabled is set; otherwise this branch just returns Unit.
            if (this.enabled) {
               AerialUpdater.INSTANCE.requestCheck(5);
            }
            return Unit.INSTANCE;
         case 1: {
            boolean current = this.enabled;
            ResultKt.throwOnFailure(result);
            return current;
         }
         case 2: {
            boolean current = this.enabled;
            ResultKt.throwOnFailure(result);
            return current;
         }
         case 3: {
            boolean current = this.enabled;
            ResultKt.throwOnFailure(result);
            return current;
         }
         case 4: {
            boolean current = this.enabled;
            ResultKt.throwOnFailure(result);
            return current;
         }
         case 5: {
            boolean current = this.enabled;
            ResultKt.throwOnFailure(result);
            return !current;
         }
         case 6: {
            boolean current = this.enabled;
            ResultKt.throwOnFailure(result);
            return current;
         }
         case 7: {
            boolean current = this.enabled;
            ResultKt.throwOnFailure(result);
            return current;
         }
         case 8: {
            boolean current = this.enabled;
            ResultKt.throwOnFailure(result);
            return current;
         }
         default: {
            boolean current = this.enabled;
            ResultKt.throwOnFailure(result);
            return !current;
         }
      }
   }
}
