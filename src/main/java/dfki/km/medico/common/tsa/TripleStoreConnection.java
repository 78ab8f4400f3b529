package dfki.km.medico.common.tsa;

import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.RDF2Go;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.ModelSet;
import org.ontoware.rdf2go.model.Statement;
import org.ontoware.rdf2go.model.node.Node;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.Variable;

/**
 * One open RDF2Go model set, by default RDF2Go's in-memory Sesame store. Its default model is the
 * one that is queried and written, and it also holds what the model set reads without a context.
 */
public class TripleStoreConnection {

	private ModelSet	modelSet;

	private Model		model;

	public TripleStoreConnection() {
		modelSet = RDF2Go.getModelFactory().createModelSet();
		modelSet.open();
		model = modelSet.getDefaultModel();
	}

	public ModelSet getModelSet() {
		return modelSet;
	}

	public Model getModel() {
		return model;
	}

	/**
	 * Returns the first value of the property for the subject, or null where there is none.
	 */
	public Node getPropertyValue(Resource subject, URI property) {
		ClosableIterator<Statement> statements = model.findStatements(subject, property, Variable.ANY);
		try {
			return statements.hasNext() ? statements.next().getObject() : null;
		} finally {
			statements.close();
		}
	}
}
