package router

/** Navigation out of the route details screen, as its module binds it. */
interface Router
