/*
 * Creates ComposableLambdaImpl instances, either kept in a Composer's remembered slot so one
 * instance survives recomposition or built fresh each time, alongside small bit-packing and
 * binding-comparison helpers.
 */
package compose.internal

import app.flow.Composer
import app.flow.InfoPanelBinding
import app.flow.ScopedBinding

/**
 * For slot 3, bitShift(2, 3) shifts 2 left by 3 % 10 * 3 + 1 = 10, giving 2048; slots 3 and 13
 * land on the same field.
 */
internal fun Int.bitShiftLevelTwo() = bitShift(2, this)

/**
 * A null first binding always matches; two ScopedBindings match if the first is invalid, they are
 * equal or they share an owner; any other pair does not match.
 */
internal fun scopedEqual(
    thisBinding: InfoPanelBinding?,
    other: InfoPanelBinding
): Boolean {
    if (thisBinding == null) {
        return true
    }

    if (thisBinding is ScopedBinding && other is ScopedBinding) {
        return !thisBinding.isValid() ||
            thisBinding == other ||
            thisBinding.owner == other.owner
    }

    return false
}

internal fun Int.bitShiftLevelOne() = bitShift(1, this)

// Moves the bits into the three-bit field that belongs to the slot.
internal fun bitShift(bits: Int, slot: Int): Int =
    bits shl (slot % 10 * 3 + 1)

fun rememberComposableLambda(
    composer: Composer,
    key: Int,
    tracked: Boolean,
    block: Any
): ComposableLambda {
    // The group keyed by key frames the slot read and write, so each key keeps its own instance,
    // and endReplaceableGroup must follow every start.
    composer.startReplaceableGroup(key)
    val slot = composer.rememberedValue()
    val result = if (slot === Composer.Empty) {
        val value = ComposableLambdaImpl(key, tracked)
        composer.updateRememberedValue(value)
        value
    } else {
        slot as ComposableLambdaImpl
    }
    result.update(block)
    composer.endReplaceableGroup()
    return result
}

/**
 * Without a composer nothing is remembered, so each call returns a new instance.
 */
fun composableLambda(
    key: Int,
    tracked: Boolean,
    block: Any
): ComposableLambda = ComposableLambdaImpl(key, tracked).also { it.update(block) }
