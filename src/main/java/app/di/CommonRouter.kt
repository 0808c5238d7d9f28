package app.di

/** Routes to the screens that every part opens. */
interface CommonRouter
