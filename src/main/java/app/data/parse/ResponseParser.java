package app.data.parse;

import app.api.ApiClient;
import b.g.g.j_2;
import b.g.g.q;
import n.x;

import java.util.Objects;

/**
 * Parses the repository's parsed response body into a q.
 */
public final class ResponseParser implements f.c.o.c_2 {

    public final LessonRepository repository;

    public ResponseParser(LessonRepository lessonRepository) {
        this.repository = lessonRepository;
    }

    @Override
    public final Object d(Object obj) {
        ApiClient lessonRepository = this.repository;
        x s = (x) obj;
        // Throws NullPointerException at once if no repository was supplied.
        Objects.requireNonNull(lessonRepository);
        j_2 gson = new j_2();
        Object parsed = gson.b(lessonRepository.parseResponse(s).getBody(), q.class);
        return (q) parsed;
    }
}
