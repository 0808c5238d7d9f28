package app.functions9

import app.callbacks4.ReactiveMappingDispatchFunction
import com.quavenor.portfolio.position.Position

/**
 * The check of a close request's answer for [position], in the form the close chains name it:
 * given the errors by position, it fails when there is any ([ReactiveMappingDispatchFunction]'s
 * last branch, picked by [kind]).
 */
fun PositionTpslSource(position: Position, kind: Int): ReactiveMappingDispatchFunction =
    ReactiveMappingDispatchFunction(position, kind)
