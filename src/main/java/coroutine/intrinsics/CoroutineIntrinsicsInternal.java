package coroutine.intrinsics;

class CoroutineIntrinsicsInternal extends CoroutineIntrinsicsJvm {
        /**
         * Always the same enum constant, so callers can compare against it by identity.
         */
        public static Object getSuspendedMarker() {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
}
