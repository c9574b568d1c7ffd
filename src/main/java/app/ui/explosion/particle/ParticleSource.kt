/*
 * Interface for sources that generate particles for a given delay and can be reset.
 */
package app.ui.explosion.particle

internal interface ParticleSource {
    fun generateParticles(delay: Long): List<Particle>
    fun reset()
}
