/*
 * A UiState carrying one message string, compared and hashed by that string alone, so two
 * instances with equal text are equal.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage implements UiState {
   public final String msg;

   public ErrorMessage(String msg) {
      this.msg = msg;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorMessage)) {
         return false;
      } else {
         ErrorMessage other2 = (ErrorMessage)other;
         if (!Intrinsics.areEqual(this.msg, other2.msg)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // msg must be non-null here, whereas equals treats two null messages as equal.
      return this.msg.hashCode();
   }

   @Override
   public final String toString() {
      return "Error(msg=" + this.msg + ")";
   }
}
