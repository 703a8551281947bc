/*
 * Forwards every call to IntSource.defaultSource at call time, holding no random state of its own.
 */
package random;

import java.io.Serializable;

public final class SerializedIntSource extends IntSource implements Serializable {
   @Override
   public final int nextBits() {
      return IntSource.defaultSource.nextBits();
   }

   @Override
   public final int nextInt() {
      return IntSource.defaultSource.nextInt();
   }
}
