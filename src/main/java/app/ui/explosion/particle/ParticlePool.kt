/*
 * Keeps an active list and a free list of particle sources, each pre-sized to capacity.
 */
package app.ui.explosion.particle

internal class ParticlePool(val capacity: Int, baseCutSize: Int) {
    val activeParticles: MutableList<ParticleSource> = ArrayList(capacity)
    val freeParticles: MutableList<ParticleSource> = ArrayList(capacity)
}
