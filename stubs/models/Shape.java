// Stand-in for the particle library's shape type (a particle only keeps a reference to it).
package models;

public interface Shape {
}
