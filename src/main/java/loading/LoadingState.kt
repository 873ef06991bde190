package loading

/** Where the load of the shared train information stands, as set from outside its reducer. */
sealed class LoadingState {
    /** The load is over: the information shown is the loaded one. */
    object Completed : LoadingState()
}
